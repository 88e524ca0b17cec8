// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import e.f.b.c.a.d0.a.w;

public class st0 implements w {
    public st0(fr0 a, Object b) {}
}
