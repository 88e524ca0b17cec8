// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.view.View;

public class nx0 {
    public View b() { return null; }
    public zn0 c() { return null; }
    public fm2 d() { return null; }
    public int a() { return 0; }
    public boolean e() { return false; }
    public boolean f() { return false; }
}
