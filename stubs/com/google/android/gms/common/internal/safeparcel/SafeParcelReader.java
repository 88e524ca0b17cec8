// Stand-in for a Google Play services common type, with only the members src/main/java/e/f/b/c/h/a uses.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

public class SafeParcelReader {
    public static int J(Parcel a) { return 0; }
    public static int C(Parcel a) { return 0; }
    public static int v(int a) { return 0; }
    public static <T> T o(Parcel a, int b, Creator<T> c) { return null; }
    public static boolean w(Parcel a, int b) { return false; }
    public static long F(Parcel a, int b) { return 0; }
    public static void I(Parcel a, int b) {}
    public static void u(Parcel a, int b) {}
}
