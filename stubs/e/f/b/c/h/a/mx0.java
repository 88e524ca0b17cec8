// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class mx0 {
    public abstract p51 b();
    public abstract by0 h();
    public abstract jn1 i();
}
