// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;

public class at3 implements m13 {
    public at3(Context a) {}
    public Object zza() { return null; }
}
