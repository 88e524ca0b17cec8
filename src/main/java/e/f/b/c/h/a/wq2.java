/*
 * Callback that reads a data object and a key from the stored gq2 and hands both to the cr2
 * target's a method.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzfhj;

public final class wq2 implements ka1 {
    public final gq2 a;

    public wq2(gq2 supplier) {
        this.a = supplier;
    }

    @Override // e.f.b.c.h.a.ka1
    public final void zza(Object target) {
        gq2 supplier = this.a;
        cr2 receiver = (cr2) target;
        Object data = supplier.a();
        String key = supplier.b();
        receiver.a((zzfhj) data, key);
    }
}
