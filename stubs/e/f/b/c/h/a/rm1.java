// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class rm1 {
    public static om1 b(v01 a, Context b, zn0 c, te1 d, zb1 e, k51 f, s61 g, q11 h, em2 i, bw2 j, sm2 k) { return null; }
}
