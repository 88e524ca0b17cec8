/*
 * Abstract base for both connection callbacks. C only logs, and A0 logs and hands a zzecu(1) to
 * o.e. a() holds lock p while it sets r, calls t.b() if t.a() or t.g() is true, and flushes
 * pending Binder commands.
 */
package e.f.b.c.h.a;

import android.os.Binder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzecu;

public abstract class xu1 implements e.f.b.c.e.k.d_2.a, e.f.b.c.e.k.d_2.b {
    public nc0 t;
    public boolean r = false;
    public zzcba s;
    public final ui0 o = new ui0();
    public boolean q = false;
    public final Object p = new Object();

    @Override
    public final void C(final int cause) {
        di0.b("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void A0(final ConnectionResult connectionResult) {
        di0.b("Disconnected from remote ad request service.");
        this.o.e(new zzecu(1));
    }

    public final void a() {
        synchronized (this.p) {
            this.r = true;
            if (this.t.a() || this.t.g()) {
                this.t.b();
            }
            // Runs whether or not t.b() was called, and still runs under the lock.
            Binder.flushPendingCommands();
        }
    }
}
