/*
 * Message type holding strings, ints, booleans, a double and two mm3 lists. One default instance
 * is built and passed to em3.A at class load. E returns that instance, a new instance, a cr3 or
 * the em3.z result, depending on the operation code.
 */
package e.f.b.c.h.a;

public final class hr3 extends em3 implements kn3 {
    private static final hr3 zzb;
    private int zze;
    private boolean zzl;
    private double zzm;
    private int zzo;
    private boolean zzp;
    private boolean zzq;
    private boolean zzr;
    private boolean zzs;
    private String zzf = "";
    private String zzg = "";
    /**
     * zzh starts at 4, unlike the other int fields, which start at zero.
     */
    private int zzh = 4;
    private mm3 zzi = em3.w();
    private String zzj = "";
    private String zzk = "";
    private mm3 zzn = em3.w();

    static {
        hr3 defaultInstance = new hr3();
        zzb = defaultInstance;
        em3.A(hr3.class, defaultInstance);
    }

    @Override // e.f.b.c.h.a.em3
    public final Object E(int operation, Object argument, Object extra) {
        // As in the other types here, operation 1 maps to case 0, and codes outside 1 to 6 return
        // null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Besides empty entries, the array carries gr3.a, fr3.class and dr3.a at fixed
                // positions.
                return em3.z(zzb, "", new Object[]{"", "", "", gr3.a, "", "", "", "", "", "", fr3.class, "", "", dr3.a, "", "", "", ""});
            case 3:
                return new hr3();
            case 4:
                return new cr3(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static hr3 G() {
        return zzb;
    }
}
