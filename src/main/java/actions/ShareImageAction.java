/*
 * Starts the share screen for an image URI captured at construction, once the interstitial is
 * dismissed. The intent matches ShareGifAction's except that it has no "from" extra.
 */
package actions;

import android.content.Intent;
import android.net.Uri;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderShareImages;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderUserDetails;

import app.ads.AdDismissListener;

/**
 * After the interstitial on the reminder details screen: opens the share screen on the birthday image.
 */
public class ShareImageAction implements AdDismissListener {
    public final ActivityBdayReminderUserDetails activity;
    public final Uri uri;

    public ShareImageAction(ActivityBdayReminderUserDetails activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivityBdayReminderShareImages.class);
        // The URI is sent as a string; a null uri becomes the text "null".
        intent.putExtra("uripath", String.valueOf(uri));
        activity.startActivity(intent);
    }
}
