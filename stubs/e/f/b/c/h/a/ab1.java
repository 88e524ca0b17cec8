// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.Set;

public class ab1 implements cs3 {
    public ab1(oa1 a) {}
    public static Set b(oa1 a) { return null; }
}
