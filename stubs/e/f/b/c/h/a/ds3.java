// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class ds3 {
    public static qs3 b(Object a) { return null; }
    public static qs3 c(Object a) { return null; }
}
