// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.content.Context;
import com.google.android.gms.internal.ads.zzcgt;
import e.f.b.c.e.n.e_2;

public class et2 {
    public et2(t22 a, zzcgt b, String c, String d, Context e, rm2 f, sm2 g, e_2 h, jd i) {}
}
