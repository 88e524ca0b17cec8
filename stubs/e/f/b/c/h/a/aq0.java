// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class aq0 implements cs3 {
    public aq0(xp0 a) {}
    public Context b() { return null; }
}
