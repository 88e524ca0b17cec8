// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzfva;

public class i33 {
    public i33 f(Object a) { return null; }
    public i33 g(Iterable a) { return null; }
    public zzfva h() { return null; }
}
