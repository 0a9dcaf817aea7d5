/*
 * Client side of the billing binder interface. Each call builds a request parcel headed by the
 * interface token, writes its arguments in the order the service reads them, and sends one
 * numbered transaction through ServiceProxy.transactAndRead. It then reads an int or a Bundle from
 * the reply. Each reply parcel is recycled here after its result is read, because transactAndRead
 * hands ownership of the reply to the caller.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class InAppBillingServiceProxy extends ServiceProxy implements IInAppBillingService {
  public InAppBillingServiceProxy(IBinder iBinder) {
    super(iBinder);
  }

  @Override
  public final Bundle getBuyIntent(int i, String str, String str2, String str3, String str4) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(3);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    createRequestParcel.writeString(str3);
    createRequestParcel.writeString(null);
    // Transaction 3 expects the int and the four strings in exactly this order; changing the order
    // breaks how the service reads the parcel.
    Parcel transactAndRead = transactAndRead(3, createRequestParcel);
    // The Bundle must be read before recycle, which returns the parcel to the pool and makes its
    // data unusable.
    Bundle bundle = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle;
  }

  @Override
  public final int isBillingSupported(int i, String str, String str2) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(i);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    // Transaction 1 returns a plain int, read straight from the reply with no Bundle step.
    Parcel transactAndRead = transactAndRead(1, createRequestParcel);
    int readInt = transactAndRead.readInt();
    transactAndRead.recycle();
    return readInt;
  }

  @Override
  public final Bundle getPurchases(int i, String str, String str2, String str3) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(3);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    createRequestParcel.writeString(str3);
    Parcel transactAndRead = transactAndRead(4, createRequestParcel);
    Bundle bundle = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle;
  }

  @Override
  public final Bundle getBuyIntentV3(int i, String str, String str2, Bundle bundle, Bundle bundle2) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(i);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    int i2 = ParcelUtils.flags;
    // Each Bundle argument is preceded by the int 1, the non-null marker a receiver of parcelable
    // arguments checks; bundle must not be null, or writeToParcel throws.
    createRequestParcel.writeInt(1);
    bundle.writeToParcel(createRequestParcel, 0);
    createRequestParcel.writeInt(1);
    bundle2.writeToParcel(createRequestParcel, 0);
    // Transaction 901 carries two Bundles, each with its own marker, in argument order.
    Parcel transactAndRead = transactAndRead(901, createRequestParcel);
    Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle3;
  }

  @Override
  public final Bundle getPurchaseConfig(int i, String str, String str2, Bundle bundle) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(9);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    int i2 = ParcelUtils.flags;
    createRequestParcel.writeInt(1);
    bundle.writeToParcel(createRequestParcel, 0);
    // Transaction 902 carries a single marked Bundle after the two strings.
    Parcel transactAndRead = transactAndRead(902, createRequestParcel);
    Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle2;
  }

  @Override
  public final int consumePurchase(int i, String str, String str2, Bundle bundle) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(i);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    int i2 = ParcelUtils.flags;
    createRequestParcel.writeInt(1);
    bundle.writeToParcel(createRequestParcel, 0);
    // Transaction 10 returns an int rather than a Bundle, read the same way as in
    // isBillingSupported.
    Parcel transactAndRead = transactAndRead(10, createRequestParcel);
    int readInt = transactAndRead.readInt();
    transactAndRead.recycle();
    return readInt;
  }

  @Override
  public final Bundle getBuyIntentWithOptions(
      int i, String str, String str2, String str3, String str4, Bundle bundle) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(i);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    createRequestParcel.writeString(str3);
    createRequestParcel.writeString(null);
    int i2 = ParcelUtils.flags;
    createRequestParcel.writeInt(1);
    bundle.writeToParcel(createRequestParcel, 0);
    // Transaction 8 carries four strings, the fourth always null, then the marked Bundle.
    Parcel transactAndRead = transactAndRead(8, createRequestParcel);
    Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle2;
  }

  @Override
  public final Bundle getSubscriptionIntent(int i, String str, String str2, String str3, Bundle bundle) {
    Parcel createRequestParcel = createRequestParcel();
    createRequestParcel.writeInt(i);
    createRequestParcel.writeString(str);
    createRequestParcel.writeString(str2);
    createRequestParcel.writeString(str3);
    int i2 = ParcelUtils.flags;
    createRequestParcel.writeInt(1);
    bundle.writeToParcel(createRequestParcel, 0);
    // Transaction 11 carries three strings before the marked Bundle.
    Parcel transactAndRead = transactAndRead(11, createRequestParcel);
    Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(transactAndRead, Bundle.CREATOR);
    transactAndRead.recycle();
    return bundle2;
  }
}
