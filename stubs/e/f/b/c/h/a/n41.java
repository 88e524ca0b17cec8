// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class n41 implements cs3 {
    public n41(i41 a) {}
    public static zm2 c(i41 a) { return null; }
}
