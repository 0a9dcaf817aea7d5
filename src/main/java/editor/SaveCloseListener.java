package editor;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesEditor;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesShare;

import app.ads.AdDismissListener;

/** After the interstitial on the quotes editor's save: opens the share screen for the finished quote image. */
public class SaveCloseListener implements AdDismissListener {
    public final ActivityQuotesEditor activity;
    public final int kind;

    public SaveCloseListener(ActivityQuotesEditor activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityQuotesShare.class));
    }
}
