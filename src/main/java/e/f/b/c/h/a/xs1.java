/*
 * Overrides t1's V2 with an empty body, so any zze passed to it, including null, is ignored.
 */
package e.f.b.c.h.a;

import com.google.android.gms.ads.internal.client.zze;

import javax.annotation.Nullable;

public final class xs1 extends e.f.b.c.a.z.a.t1 {
    public xs1(final zs1 owner) {
    }

    @Override
    public final void V2(@Nullable final zze parcel) {
    }
}
