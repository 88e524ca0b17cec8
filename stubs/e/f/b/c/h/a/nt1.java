// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class nt1 implements cs3 {
    public nt1(Object a, Object b, qs3 c, qs3 d) {}
}
