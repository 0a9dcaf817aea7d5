/*
 * Binder interface for billing calls: buy and subscription intents, purchase lists, purchase
 * configuration, consumption and support checks. consumePurchase and isBillingSupported return an
 * int; each of the other calls returns a Bundle.
 */
package billing;

import android.os.Bundle;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
    int consumePurchase(int i, String str, String str2, Bundle bundle);

    Bundle getBuyIntent(int i, String str, String str2, String str3, String str4);

    Bundle getBuyIntentV3(int i, String str, String str2, Bundle bundle, Bundle bundle2);

    Bundle getBuyIntentWithOptions(int i, String str, String str2, String str3, String str4, Bundle bundle);

    Bundle getPurchaseConfig(int i, String str, String str2, Bundle bundle);

    Bundle getPurchases(int i, String str, String str2, String str3);

    Bundle getSubscriptionIntent(int i, String str, String str2, String str3, Bundle bundle);

    int isBillingSupported(int i, String str, String str2);
}
