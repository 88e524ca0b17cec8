// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.a.z;

import e.f.b.c.e.n.e_2;

public class v {
    public static Object q() { return null; }
    public static e_2 b() { return null; }
}
