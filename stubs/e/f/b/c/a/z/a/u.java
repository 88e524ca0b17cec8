// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.a.z.a;

import e.f.b.c.h.a.xv;

public class u {
    public static u.Ret_c c() { return null; }
    public static class Ret_c {
        public Object b(xv a) { return null; }
    }
}
