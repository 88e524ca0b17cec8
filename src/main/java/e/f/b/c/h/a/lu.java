/*
 * Message type with three int fields and a default instance that is created and registered with
 * em3.A when the class loads. E picks its result by kind minus one. Kind 1 gives byte 1, kind 3
 * gives the em3.z schema built from three entries, kind 4 gives a new instance, kind 5 a ku
 * builder and kind 6 the default; kind 2 and other kinds give null.
 */
package e.f.b.c.h.a;

public final class lu extends em3 implements kn3 {
    private int zze;
    private int zzf;
    private int zzg;
    private static final lu zzb;

    static {
        em3.A(lu.class, zzb = new lu());
    }

    @Override
    public final Object E(int kind, Object param, Object extra) {
        switch (kind - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldTypes = new Object[]{"", "", ""};
                return em3.z(zzb, "", fieldTypes);
            case 3:
                return new lu();
            case 4:
                return new ku(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static lu G() {
        return zzb;
    }
}
