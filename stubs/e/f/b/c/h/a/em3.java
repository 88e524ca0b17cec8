// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class em3 {
    public em3() {}
    public static void A(Class a, em3 b) {}
    public static Object z(kn3 a, String b, Object[] c) { return null; }
    public static mm3 w() { return null; }
    public bm3 C() { return null; }
    public abstract Object E(int a, Object b, Object c);
}
