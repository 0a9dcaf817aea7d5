package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderListOfBirthday;

import navigation.IntentLauncher;

/** After the interstitial on the drawer's "Birthday Reminder": opens the reminder list. */
public class ReminderAdAction extends IntentLauncher {
    public final int kind;

    public ReminderAdAction(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivityBdayReminderListOfBirthday.class));
        this.kind = kind;
    }
}
