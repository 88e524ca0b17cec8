// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class i31 implements cs3 {
    public i31(qs3 a, wp2 b, qs3 c) {}
}
