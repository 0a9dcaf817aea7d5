package handlers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

/** The paid song screen's billing connection: once it is set up, asks for the song product; when lost, connects again. */
public class BillingConnectionListener implements BillingClientStateListener {
    public final ActivitySongPurchase activity;

    public BillingConnectionListener(ActivitySongPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ActivitySongPurchase.queryInAppProducts(activity);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        try {
            activity.billingClient.startConnection(this);
        } catch (Exception e) {
        }
    }
}
