// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class mt2 {
    public mt2() {}
    public void a(Context a) {}
    public boolean b() { return false; }
}
