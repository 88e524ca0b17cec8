// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class re0 {
    public void b0(it a, int b) {}
    public void h0(hz a) {}
}
