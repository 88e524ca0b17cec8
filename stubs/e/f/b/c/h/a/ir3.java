// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public abstract class ir3 {
    public boolean p;
    public ir3(String a) {}
    public void e() {}
}
