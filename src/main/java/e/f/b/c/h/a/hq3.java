/*
 * Message type with two int fields and two zzgnf fields, both zzgnf fields starting at zzgnf.zzb.
 * One default instance is built and handed to em3.A when the class loads. E answers operation
 * codes with that instance, a fresh instance, a gq3 or the em3.z result.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzgnf;

public final class hq3 extends em3 implements kn3 {
    private static final hq3 zzb;
    private int zze;
    private int zzf;
    private zzgnf zzg = zzgnf.zzb;
    private zzgnf zzh;

    static {
        hq3 defaultInstance = new hq3();
        zzb = defaultInstance;
        // The static block runs once per class load, so G and case 5 of E hand back this same
        // object on every call.
        em3.A(hq3.class, defaultInstance);
    }

    public hq3() {
        this.zzh = zzgnf.zzb;
    }

    @Override // e.f.b.c.h.a.em3
    public final Object E(int operation, Object argument, Object extra) {
        // Codes are shifted down by one, so operation 1 lands on case 0, and any code outside 1 to
        // 6 yields null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return em3.z(zzb, "", new Object[]{"", "", "", ""});
            case 3:
                return new hq3();
            case 4:
                return new gq3(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static hq3 G() {
        return zzb;
    }
}
