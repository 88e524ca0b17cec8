// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class tm1 {
    public abstract b21 a();
    public abstract z41 c();
    public abstract oj2 d();
    public abstract pm1 e(l11 a, qm1 b);
    public abstract zm2 f();
    public abstract qs2 zzh();
}
