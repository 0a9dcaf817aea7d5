/*
 * Keeps the billing connection of MainHomeActivity alive. When the service disconnects, it
 * reconnects using a new BillingRestoreListener. After a successful setup, it runs the remove-ads
 * query. Exceptions from either step are swallowed.
 */
package app.listeners2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;

public class BillingRestoreListener implements BillingClientStateListener {
  public final MainHomeActivity activity;

  public BillingRestoreListener(MainHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBillingServiceDisconnected() {
    // Reconnect with a fresh listener.
    MainHomeActivity activity = this.activity;
    boolean rateDismissedEnough = MainHomeActivity.rateDismissed;
    try {
      // A new listener is created for every disconnect, so each later disconnect triggers yet
      // another reconnect.
      activity.billingClient.startConnection(new BillingRestoreListener(activity));
    } catch (Exception e) {
    }
  }

  @Override
  public void onBillingSetupFinished(BillingResult result) {
    try {
      // 0 is BillingResponseCode.OK; a failed setup leaves the remove-ads query unrun and is not
      // retried here.
      if (result.getResponseCode() == 0) {
        MainHomeActivity.queryRemoveAds(activity);
      }
    } catch (Exception e) {
    }
  }
}
