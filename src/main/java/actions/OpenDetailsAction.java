/*
 * Runs once the interstitial is dismissed and starts the reminder details screen for one birthday
 * row. The constructor captures the tapped row's listener, view holder, Age and position.
 * onComplete reaches the list activity through the listener's adapter and puts the Age, the row's
 * remaining-time text and the position into the intent.
 */
package actions;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderListOfBirthday;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderUserDetails;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.BirthdayItemClickListener;
import com.talnedor.songmaker.UI.ModelsUI.Age;

import app.ads.AdDismissListener;

/**
 * After the interstitial on a reminder row: opens the details of that birthday, with the row's
 * "Turns N on ..." text and its position in the list.
 */
public class OpenDetailsAction implements AdDismissListener {
    public final BirthdayItemClickListener listener;
    public final ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder holder;
    public final Age age;
    public final int position;

    public OpenDetailsAction(BirthdayItemClickListener listener,
                             ActivityBdayReminderListOfBirthday.ReminderAdapter.ReminderViewHolder holder, Age age, int position) {
        this.listener = listener;
        this.holder = holder;
        this.age = age;
        this.position = position;
    }

    @Override
    public void onComplete(String message) {
        // The activity is not stored here but read through the listener's adapter, so that adapter
        // must still hold it when the ad closes.
        ActivityBdayReminderListOfBirthday activity = listener.adapter.activity;
        Intent intent = new Intent(activity, ActivityBdayReminderUserDetails.class);
        intent.putExtra("MyClass", age);
        // The text is read from the holder when the ad closes, not when the row was tapped, so it
        // is whatever the holder shows at dismissal time.
        intent.putExtra("turn", holder.remainView.getText().toString());
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
