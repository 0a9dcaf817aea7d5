/*
 * Keeps the billing connection of a MyAppBaseActivity alive. When the service disconnects, it
 * reconnects using a new listener of the same kind. Once setup succeeds, it queries the remove-ads
 * product. All exceptions are swallowed.
 */
package app.listeners2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;

public class BaseBillingRestoreListener implements BillingClientStateListener {
  public final MyAppBaseActivity activity;

  public BaseBillingRestoreListener(MyAppBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBillingServiceDisconnected() {
    MyAppBaseActivity activity = this.activity;
    int counter = MyAppBaseActivity.DEFAULT_STATE;
    try {
      // Each disconnect starts another connection with a fresh listener, so reconnection repeats
      // after every later disconnect.
      activity.billingClient.startConnection(new BaseBillingRestoreListener(activity));
    } catch (Exception e) {
    }
  }

  @Override
  public void onBillingSetupFinished(BillingResult result) {
    try {
      // A response code of 0 is BillingResponseCode.OK; any other code skips the product query
      // without retrying.
      if (result.getResponseCode() == 0) {
        MyAppBaseActivity.queryRemoveAdsProduct(activity);
      }
    } catch (Exception e) {
    }
  }
}
