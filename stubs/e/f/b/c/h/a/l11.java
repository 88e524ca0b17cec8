// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class l11 {
    public qm2 c() { return null; }
    public em2 a() { return null; }
    public String d() { return null; }
    public hm2 b() { return null; }
}
