// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.h.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class bg implements IInterface {
    public bg(IBinder a, String b) {}
    public Parcel C() { return null; }
    public void D0(int a, Parcel b) {}
    public IBinder asBinder() { return null; }
}
