// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class vr1 {
    public vr1(long a, Context b, jr1 c, up0 d, String e) {}
}
