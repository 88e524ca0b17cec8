// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class yr0 implements uy0 {
    public yr0(fr0 a, cs0 b, l11 c, az0 d, Object e) {}
}
