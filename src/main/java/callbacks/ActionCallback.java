package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderAddBirthday;

import app.ads.AdDismissListener;

/**
 * After the interstitial on the reminder list's add icon: opens the add-birthday screen for a new
 * entry.
 */
public class ActionCallback implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public ActionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityBdayReminderAddBirthday.class));
    }
}
