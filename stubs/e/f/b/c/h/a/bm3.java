// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class bm3 {
    public em3 p;
    public boolean q;
    public bm3(em3 a) {}
    public void r() {}
    public em3 p() { return null; }
}
