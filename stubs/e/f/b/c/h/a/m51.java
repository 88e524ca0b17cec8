// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class m51 implements cs3 {
    public m51(qs3 a, qs3 b, wp2 c, qs3 d) {}
}
