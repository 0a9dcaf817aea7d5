/*
 * Only dismisses the activity's alertDialog and leaves the purchase state unchanged.
 */
package handlers;

import android.view.View;

import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

/** "Cancel" in the buy dialog: closes it. */
public class CancelButtonListener implements View.OnClickListener {
    public final ActivitySongPurchase activity;

    public CancelButtonListener(ActivitySongPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When alertDialog is null the tap does nothing.
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
    }
}
