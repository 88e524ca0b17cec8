// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a uses.
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;

public class zzbdu {
    public zzbdu(ParcelFileDescriptor a, boolean b, boolean c, long d, boolean e) {}
}
