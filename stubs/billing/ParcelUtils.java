// Stands in for Play Billing's internal parcel helper that reads an AIDL reply's Parcelable (an int
// flag, 0 for null, then the object).
package billing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    // read by the callers without use (it only makes the class load)
    public static int flags;

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
