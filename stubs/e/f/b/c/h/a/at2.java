// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class at2 extends em3 implements kn3 {
    public static at2 I() { return null; }
    public int G() { return 0; }
    public static void K(at2 a, zs2 b) {}
    public static void J(at2 a) {}
    public Object E(int a, Object b, Object c) { return null; }
}
