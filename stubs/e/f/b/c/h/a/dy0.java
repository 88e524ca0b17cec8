// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class dy0 {
    public abstract p51 b();
    public abstract ly0 h();
    public abstract je1 i();
    public abstract jn1 j();
}
