/*
 * Once the interstitial is dismissed, starts the reminder-times screen from the details activity.
 * It passes only that activity's list position, so the next screen finds the birthday by its
 * index.
 */
package actions;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderSetNotification;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderUserDetails;

import app.ads.AdDismissListener;

/**
 * After the interstitial on the reminder details screen: Opens the reminder-times screen for the birthday shown.
 */
public class OpenSettingsAction implements AdDismissListener {
    public final ActivityBdayReminderUserDetails activity;
    public final int kind;

    public OpenSettingsAction(ActivityBdayReminderUserDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivityBdayReminderSetNotification.class);
        // position is read from the activity when the ad closes, not captured at construction, so
        // the value current at that moment is sent.
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
