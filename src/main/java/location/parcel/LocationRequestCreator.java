/*
 * Rebuilds a zzj from a parcel written as a sequence of tagged fields. Field 1 is a zzs, field 2
 * is a list of ClientIdentity, and field 3 is a string tag.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.location.zzs;

import java.util.List;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.w(parcel);
        // Defaults for when the parcel lacks field 1 or field 2. Without field 3, tag stays null.
        zzs request = zzj.C;
        List clients = zzj.B;

        String tag = null;
        // Reads headers until the parcel position reaches end. The char cast keeps the low 16 bits
        // of each header as the field id; for example, a header of 0x00080002 selects field 2.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    request = SafeParcelReader.g(parcel, header, zzs.CREATOR);
                    break;
                case 2:
                    clients = SafeParcelReader.l(parcel, header, ClientIdentity.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.h(parcel, header);
                    break;
                // Any other field id goes to SafeParcelReader.v, and the loop moves on to the next
                // header.
                default:
                    SafeParcelReader.v(parcel, header);
            }
        }

        SafeParcelReader.m(parcel, end);
        return new zzj(request, clients, tag);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new zzj[size];
    }

}
