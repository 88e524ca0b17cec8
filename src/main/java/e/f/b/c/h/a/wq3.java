/*
 * Message type built on em3. The static block creates one default instance and registers it with
 * em3.A, and E answers em3's numbered operation requests from it.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzgnf;

public final class wq3 extends em3 implements kn3 {
    private static final wq3 zzb;
    private int zze;
    private String zzf = "";
    private zzgnf zzg = zzgnf.zzb;

    static {
        wq3 defaultInstance = new wq3();
        zzb = defaultInstance;
        em3.A(wq3.class, defaultInstance);
    }

    // Handles the generated message operation selected by method.
    @Override // e.f.b.c.h.a.em3
    public final Object E(int method, Object obj, Object obj2) {
        // Dispatch is on method - 1: 0 returns 1 as a byte, 2 returns what em3.z builds from the
        // default and the object array, 3 returns a new empty instance, 4 returns a new vq3, and 5
        // returns the shared default. Any other value gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return em3.z(zzb, "", objArr);
            case 3:
                return new wq3();
            case 4:
                return new vq3(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static wq3 G() {
        return zzb;
    }
}
