// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.Map;

public class gs3 implements cs3 {
    public gs3(Map a, Object b) {}
    public static fs3 c(int a) { return null; }
}
