package actions;

import android.content.Context;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderShareImages;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderUserDetails;

import app.ads.AdDismissListener;

/**
 * After the interstitial that follows the card's creation: opens the share screen on the card.
 */
public class CardCreatedAction implements AdDismissListener {
    public final ActivityBdayReminderUserDetails.CreateCardTask task;
    public final int kind;

    public CardCreatedAction(ActivityBdayReminderUserDetails.CreateCardTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        // The task's dialog was made on the details screen.
        Context context = task.progressDialog.getContext();
        Intent intent = new Intent(context, ActivityBdayReminderShareImages.class);
        intent.putExtra("uripath", String.valueOf(task.cardUri));
        context.startActivity(intent);
    }
}
