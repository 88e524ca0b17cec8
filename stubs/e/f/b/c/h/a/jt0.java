// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class jt0 implements yl2 {
    public jt0(fr0 a, Context b, String c, Object d) {}
}
