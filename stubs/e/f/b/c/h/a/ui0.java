// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzecu;

public class ui0 {
    public ui0() {}
    public void e(zzecu a) {}
    public void b(Boolean a) {}
}
