// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class n21 implements cs3 {
    public n21(qs3 a, wp2 b) {}
}
