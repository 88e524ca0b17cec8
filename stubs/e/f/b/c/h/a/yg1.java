// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class yg1 {
    public abstract w51 c();
    public abstract d42 f();
    public abstract j42 g();
    public abstract rg1 h();
}
