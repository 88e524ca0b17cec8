/*
 * Message type on em3 with a string field, an em3.w() list field and two ints. A single default
 * instance is registered with em3.A in the static block.
 */
package e.f.b.c.h.a;

public final class ws extends em3 implements kn3 {
    private static final ws zzb;
    private int zze;
    private int zzh;
    private String zzf = "";
    private mm3 zzg = em3.w();

    static {
        ws defaultInstance = new ws();
        zzb = defaultInstance;
        em3.A(ws.class, defaultInstance);
    }

    // Handles the generated message operation selected by method.
    @Override // e.f.b.c.h.a.em3
    public final Object E(int method, Object obj, Object obj2) {
        // Dispatch is on method - 1: 0 returns 1 as a byte, 2 returns what em3.z builds from the
        // default and the array naming us.class and gt.a, 3 returns a new instance, 4 returns a
        // new vs builder, and 5 returns the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", us.class, "", gt.a};
                return em3.z(zzb, "", objArr);
            case 3:
                return new ws();
            case 4:
                return new vs(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static ws G() {
        return zzb;
    }
}
