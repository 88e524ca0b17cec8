// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class v01 {
    public v01(qm2 a, em2 b, w51 c, k61 d, oj2 e, p41 f, h91 g, o61 h) {}
}
