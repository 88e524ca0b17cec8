// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class ow1 implements cs3 {
    public ow1(qs3 a, qs3 b, Object c, Object d, qs3 e, qs3 f, qs3 g, Object h, qs3 i) {}
}
