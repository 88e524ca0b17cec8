// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

public class ns3 {
    public ns3 a(qs3 a) { return null; }
    public ns3 b(qs3 a) { return null; }
    public qs3 c() { return null; }
}
