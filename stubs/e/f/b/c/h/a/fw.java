// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class fw {
    public static xv C4;
    public static xv i7;
    public static xv j7;
    public static Object a() { return null; }
}
