// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class ks0 implements d01 {
    public ks0(fr0 a, cs0 b, l11 c, e01 d, Object e) {}
}
