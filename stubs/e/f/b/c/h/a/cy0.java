// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.view.View;

public class cy0 {
    public static by0 b(v01 a, View b, zn0 c, fm2 d, int e, boolean f, boolean g, tx0 h) { return null; }
}
