// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class am1 implements cs3 {
    public am1(qs3 a, qs3 b, qs3 c, qs3 d, qs3 e, Object f, qs3 g, qs3 h, qs3 i, qs3 j) {}
}
