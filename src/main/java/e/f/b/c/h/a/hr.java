/*
 * Rebuilds a zzbdu from a parcel by reading field headers until the end position from
 * SafeParcelReader.J. Values for field ids 2 to 6 are kept, and any other id is skipped through
 * SafeParcelReader.I. Fields absent from the parcel keep their starting values: a null descriptor,
 * a zero long and false flags. newArray supplies typed zzbdu arrays of the requested size.
 */
package e.f.b.c.h.a;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbdu;

public final class hr implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and the loop below must not read past it.
        int end = SafeParcelReader.J(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        long longValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.C(parcel);
            // The field id taken from the header picks the target; if an id appears twice, the
            // value read last wins.
            switch (SafeParcelReader.v(header)) {
                case 2:
                    parcelFileDescriptor = SafeParcelReader.o(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    firstFlag = SafeParcelReader.w(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.w(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.F(parcel, header);
                    break;
                case 6:
                    thirdFlag = SafeParcelReader.w(parcel, header);
                    break;
                default:
                    SafeParcelReader.I(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the same end position, before the object is built.
        SafeParcelReader.u(parcel, end);
        // Argument order differs from field id order: the long read for id 5 goes fourth, after
        // the flags for ids 3 and 4 and before the flag for id 6.
        return new zzbdu(parcelFileDescriptor, firstFlag, secondFlag, longValue, thirdFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbdu[size];
    }
}
