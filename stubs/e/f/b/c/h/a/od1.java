// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.Set;

public class od1 {
    public zn0 c() { return null; }
    public te1 e() { return null; }
    public Set g(v31 a) { return null; }
    public static Object i(ye1 a) { return null; }
    public static Object h(bs2 a) { return null; }
}
