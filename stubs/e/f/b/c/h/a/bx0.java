// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class bx0 implements cs3 {
    public bx0(qs3 a, qs3 b, up2 c) {}
}
