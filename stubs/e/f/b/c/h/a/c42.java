// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class c42 {
    public c42(u41 a, oc1 b, p51 c, f61 d, k61 e, k51 f, u91 g, hd1 h, f71 i, zc1 j, q91 k) {}
}
