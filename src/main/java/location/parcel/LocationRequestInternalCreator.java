/*
 * Rebuilds a zzl from a parcel of tagged fields. Field 1 is an int read with SafeParcelReader.r.
 * Field 2 is a nested zzj read through its own CREATOR. Fields 3 and 4 are two IBinders, kept in
 * the order they are numbered.
 */
package location.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;

public final class LocationRequestInternalCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        zzj request = null;

        IBinder iBinder = null;
        IBinder iBinder2 = null;
        // Stays 1 when field 1 is absent. The request and both binders stay null when their fields
        // are missing.
        int version = 1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, the same scheme
            // the loop in LocationRequestCreator uses.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.r(parcel, header);
                    break;
                case 2:
                    request = SafeParcelReader.g(parcel, header, com.google.android.gms.internal.location.zzj.CREATOR);
                    break;
                case 3:
                    iBinder = SafeParcelReader.q(parcel, header);
                    break;
                case 4:
                    iBinder2 = SafeParcelReader.q(parcel, header);
                    break;
                default:
                    // Unrecognized field ids are passed to SafeParcelReader.v, and reading
                    // continues with the next header.
                    SafeParcelReader.v(parcel, header);
                    break;
            }
        }

        SafeParcelReader.m(parcel, end);
        // Built only after the position check on end, from whatever fields were present.
        return new zzl(version, request, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new zzl[size];
    }

}
