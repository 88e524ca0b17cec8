// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzcba;

public interface u71 {
    void g(zzcba a);
    void L(qm2 a);
}
