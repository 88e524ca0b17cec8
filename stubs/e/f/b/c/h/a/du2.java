// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class du2 {
    public static du2 b() { return null; }
    public void e() {}
    public void f() {}
}
