// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class j42 {
    public j42(u41 a, oc1 b, p51 c, f61 d, k61 e, u91 f, f71 g, hd1 h, q91 i, k51 j) {}
}
