// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class p41 {
    public p41(em2 a, String b, jz1 c, hm2 d) {}
}
