// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class m41 implements cs3 {
    public m41(i41 a) {}
    public rm2 b() { return null; }
}
