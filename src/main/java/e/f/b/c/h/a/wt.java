/*
 * Message with two int-coded fields and a presence bitmask zze. O and P store a value minus one
 * and set bit 1 or bit 2, and K and J test those bits. M and L map the stored value back through
 * vt.a and tt.a.
 */
package e.f.b.c.h.a;

public final class wt extends em3 implements kn3 {
    private static final wt zzb;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        wt format = new wt();
        zzb = format;
        em3.A(wt.class, format);
    }

    /**
     * Returns the result of C() on the shared default, cast to the rt builder.
     */
    public static rt G() {
        return (rt) zzb.C();
    }

    // Handles the generated message operation selected by method.
    @Override // e.f.b.c.h.a.em3
    public final Object E(int method, Object arg1, Object arg2) {
        // Dispatch is on method - 1: 0 returns 1 as a byte, 2 returns em3.z's result for the ut.a
        // and st.a array, 3 returns a new instance, 4 returns a new rt, and 5 returns the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ut.a, "", st.a};
                return em3.z(zzb, "", objArr);
            case 3:
                return new wt();
            case 4:
                return new rt(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static wt H() {
        return zzb;
    }

    public static wt I() {
        return zzb;
    }

    public static void O(wt message, int format) {
        // The value is kept one lower; for example, format 3 is stored as 2, and bit 1 of zze
        // records that it was set.
        message.zzf = format - 1;
        message.zze |= 1;
    }

    public static void P(wt message, int mode) {
        message.zzg = mode - 1;
        message.zze |= 2;
    }

    public final boolean J() {
        return (this.zze & 2) != 0;
    }

    public final boolean K() {
        return (this.zze & 1) != 0;
    }

    public final int L() {
        int mode = tt.a(this.zzg);
        // A zero from tt.a is replaced by 1, so L never returns 0. M follows the same rule.
        if (mode == 0) {
            return 1;
        }
        return mode;
    }

    public final int M() {
        int format = vt.a(this.zzf);
        if (format == 0) {
            return 1;
        }
        return format;
    }
}
