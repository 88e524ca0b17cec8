// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;
import com.google.android.gms.internal.ads.zzcgt;

public class ss2 {
    public ss2(Context a, zzcgt b, un1 c, tw1 d, ld0 e, Object f) {}
    public void b(Object a) {}
}
