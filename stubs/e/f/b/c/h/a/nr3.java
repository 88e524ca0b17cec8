// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class nr3 {
    public p9 o;
    public or3 p;
    public long r;
    public long s;
    public nr3() {}
}
