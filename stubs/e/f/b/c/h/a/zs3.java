// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class zs3 implements m13 {
    public zs3(jn0 a, Object b) {}
    public Object zza() { return null; }
}
