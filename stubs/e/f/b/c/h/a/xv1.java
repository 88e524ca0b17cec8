// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class xv1 implements cs3 {
    public xv1(Object a, qs3 b, qs3 c) {}
}
