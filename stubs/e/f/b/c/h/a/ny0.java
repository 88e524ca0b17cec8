// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class ny0 {
    public static ly0 b(v01 a, Context b, zn0 c, int d, tx0 e, te1 f, zb1 g, k51 h) { return null; }
}
