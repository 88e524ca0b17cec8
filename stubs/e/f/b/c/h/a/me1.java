// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class me1 {
    public abstract b21 a();
    public abstract z41 b();
    public abstract ld1 c(l11 a, od1 b);
    public abstract qs2 d();
}
