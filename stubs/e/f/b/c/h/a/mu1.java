// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import java.util.regex.Pattern;

public class mu1 {
    public static mu1.Ret_b b(mu1 a) { return null; }
    public static Pattern d() { return null; }
    public static class Ret_b {
        public void i(int a) {}
        public void j(int a) {}
    }
}
