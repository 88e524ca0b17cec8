// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class hg0 {
    public void u(Context a, String b) {}
    public void q(Context a, String b) {}
}
