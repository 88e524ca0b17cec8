// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.a.z.a;

import com.google.android.gms.ads.internal.client.zze;

public abstract class t1 {
    public abstract void V2(zze a);
}
