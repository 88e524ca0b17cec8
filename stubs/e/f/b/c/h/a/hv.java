// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class hv extends em3 implements kn3 {
    public static hv G() { return null; }
    public Object E(int a, Object b, Object c) { return null; }
}
