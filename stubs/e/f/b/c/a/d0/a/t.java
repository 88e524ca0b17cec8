// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.a.d0.a;

import e.f.b.c.h.a.cs3;
import e.f.b.c.h.a.qs3;

public class t implements cs3 {
    public t(qs3 a) {}
}
