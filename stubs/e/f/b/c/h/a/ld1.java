// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class ld1 {
    public abstract u41 a();
    public abstract p51 b();
    public abstract w51 c();
    public abstract sc1 e();
    public abstract d42 f();
    public abstract j42 g();
    public abstract f71 h();
    public abstract kd1 i();
    public abstract je1 j();
    public abstract jn1 k();
}
