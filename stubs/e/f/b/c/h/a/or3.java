// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class or3 {
    public long a() { return 0; }
    public void j(long a) {}
}
