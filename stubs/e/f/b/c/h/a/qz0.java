// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class qz0 {
    public abstract uy0 a(l11 a, az0 b);
    public abstract d01 b(l11 a, e01 b);
    public abstract z01 c();
    public abstract b21 d();
    public abstract z41 e();
    public abstract qs2 f();
}
