// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public interface xl2 {
    yl2 b();
    xl2 a(Context a);
    xl2 p(String a);
}
