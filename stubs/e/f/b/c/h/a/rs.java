// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class rs extends em3 implements kn3 {
    public static rs H() { return null; }
    public static void I(rs a, js b) {}
    public Object E(int a, Object b, Object c) { return null; }
}
