/*
 * Client-side binder proxy that wraps an IBinder under a fixed interface descriptor and sends
 * numbered calls through the bg base class.
 */
package e.f.b.c.h.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class wq extends bg implements IInterface {
    public wq(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }

    // Sends transaction 1 to the remote callback.
    public final void c() throws RemoteException {
        D0(1, C());
    }
}
