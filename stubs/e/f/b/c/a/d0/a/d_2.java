// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.a.d0.a;

import e.f.b.c.h.a.cs3;
import e.f.b.c.h.a.qs3;

public class d_2 implements cs3 {
    public d_2(qs3 a, qs3 b, qs3 c, qs3 d, qs3 e, qs3 f, qs3 g, qs3 h, qs3 i) {}
}
