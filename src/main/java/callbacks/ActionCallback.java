package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderAddBirthday;

import navigation.IntentLauncher;

/**
 * After the interstitial on the reminder list's add icon: opens the add-birthday screen for a new
 * entry.
 */
public class ActionCallback extends IntentLauncher {
    public final int kind;

    public ActionCallback(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivityBdayReminderAddBirthday.class));
        this.kind = kind;
    }
}
