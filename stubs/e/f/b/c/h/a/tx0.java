// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class tx0 {
    public tx0(eq1 a, qm2 b, lr2 c) {}
}
