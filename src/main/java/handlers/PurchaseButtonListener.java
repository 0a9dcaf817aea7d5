package handlers;

import android.view.View;

import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

/** "Purchase" in the buy dialog: closes it and starts the billing flow. */
public class PurchaseButtonListener implements View.OnClickListener {
    public final ActivitySongPurchase activity;

    public PurchaseButtonListener(ActivitySongPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
        activity.retryPurchase();
    }
}
