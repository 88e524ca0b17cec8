// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.Set;

public class sq1 {
    public static Set d(cr1 a, x63 b) { return null; }
}
