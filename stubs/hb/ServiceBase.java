// Stands in for Play Billing's internal AIDL Stub base (a Binder), which billing/BillingServiceBase
// extends; no member is called.
package hb;

import android.os.Binder;

public abstract class ServiceBase extends Binder {
}
