// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class kq3 {
    public kq3(float a, float b, long c, float d, long e, long f, float g, Object h) {}
}
