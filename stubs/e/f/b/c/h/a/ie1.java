// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class ie1 {
    public static kd1 b(v01 a, Context b, zn0 c, zb1 d, te1 e, q11 f, bw2 g, k51 h) { return null; }
}
