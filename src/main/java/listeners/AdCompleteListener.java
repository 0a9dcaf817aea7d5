package listeners;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCategory;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;

import app.ads.AdDismissListener;

/** After the interstitial on the "bb" song: opens its preview and purchase screen for the name (result 355). */
public class AdCompleteListener implements AdDismissListener {
    public final ActivitySongCategory activity;
    public final int kind;

    public AdCompleteListener(ActivitySongCategory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivitySongPurchase.class);
        intent.putExtra("name", activity.getIntent().getStringExtra("name"));
        activity.startActivityForResult(intent, 355);
    }
}
