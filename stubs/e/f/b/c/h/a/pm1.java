// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class pm1 {
    public abstract u41 a();
    public abstract p51 b();
    public abstract w51 c();
    public abstract f61 d();
    public abstract f71 h();
    public abstract zc1 i();
    public abstract je1 j();
    public abstract om1 k();
    public abstract jn1 l();
    public abstract h32 m();
    public abstract c42 n();
}
