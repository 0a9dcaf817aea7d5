package actions;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderAddBirthday;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderUserDetails;

import app.ads.AdDismissListener;

/**
 * After the interstitial on the reminder details screen: Opens the add-birthday screen in edit mode for the birthday shown.
 */
public class EditCardAction implements AdDismissListener {
    public final ActivityBdayReminderUserDetails activity;
    public final int kind;

    public EditCardAction(ActivityBdayReminderUserDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivityBdayReminderAddBirthday.class);
        intent.putExtra("MyClass", activity.age);
        intent.putExtra("position", activity.position);
        activity.startActivity(intent);
    }
}
