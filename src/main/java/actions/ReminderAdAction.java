package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderListOfBirthday;

import app.ads.AdDismissListener;

/** After the interstitial on the drawer's "Birthday Reminder": opens the reminder list. */
public class ReminderAdAction implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public ReminderAdAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityBdayReminderListOfBirthday.class));
    }
}
