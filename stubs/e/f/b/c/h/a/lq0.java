// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzcgt;

public class lq0 implements cs3 {
    public lq0(xp0 a) {}
    public zzcgt b() { return null; }
}
