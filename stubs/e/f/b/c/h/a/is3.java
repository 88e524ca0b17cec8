// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class is3 {
    public is3 b(Object a, qs3 b) { return null; }
    public qs3 c() { return null; }
}
