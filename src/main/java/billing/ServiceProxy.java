/*
 * Wraps a remote IBinder: createRequestParcel starts a request with the billing interface token,
 * and transactAndRead sends it and returns the reply.
 */
package billing;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {
  public final IBinder binder;

  public ServiceProxy(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final Parcel createRequestParcel() {
    Parcel obtain = Parcel.obtain();
    obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
    return obtain;
  }

  public final Parcel transactAndRead(int i, Parcel parcel) {
    try {
      // On success the caller owns the returned reply and must recycle it.
      Parcel obtain = Parcel.obtain();
      try {
        binder.transact(i, parcel, obtain, 0);
        // Rethrows any exception the service wrote, before the reply is handed out.
        obtain.readException();
        return obtain;
      } catch (RuntimeException e) {
        obtain.recycle();
        throw e;
      } finally {
        // The request parcel is recycled on every path, so callers must not reuse it.
        parcel.recycle();
      }
    } catch (Throwable th2) {
      throw sneakyRethrow(th2);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
    throw (T) th;
  }
}
