package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzbev;

public final class hs extends em3 implements kn3 {
    private static final hs zzb;
    private int zze;
    private int zzf;
    private ws zzh;
    private ys zzi;
    private at zzk;
    private hu zzl;
    private yt zzm;
    private ot zzn;
    private qt zzo;
    private int zzg = 1000;
    private mm3 zzj = em3.w();
    private mm3 zzp = em3.w();

    static {
        hs defaultInstance = new hs();
        zzb = defaultInstance;
        em3.A(hs.class, defaultInstance);
    }

    public static void J(hs message, zzbev value) {
        message.zzf = value.zza();
        // Bits are OR-ed in, so bits set by earlier calls stay set.
        message.zze |= 1;
    }

    public static void K(hs message, ys value) {
        // getClass() throws NullPointerException on null, so a null value is rejected before any
        // field or bit changes.
        value.getClass();
        message.zzi = value;
        message.zze |= 8;
    }

    @Override // e.f.b.c.h.a.em3
    public final Object E(int operation, Object argument, Object extra) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return em3.z(zzb, "", new Object[]{"", "", zzbev.zzc(), "", gt.a, "", "", "", us.class, "", "", "", "", "", "", tu.class});
            case 3:
                return new hs();
            case 4:
                return new gs(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public final ys I() {
        ys value = this.zzi;
        return value == null ? ys.H() : value;
    }

    public static hs G() {
        return zzb;
    }

    public static hs H() {
        return zzb;
    }
}
