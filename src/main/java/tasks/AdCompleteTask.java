/*
 * Goes on to the name-song screen once the interstitial is dismissed, passing on the "name" extra
 * that started the category activity.
 */
package tasks;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCategory;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;

import app.ads.AdDismissListener;

/** After the interstitial on the "hbd" song: opens the song made with the name. */
public class AdCompleteTask implements AdDismissListener {
    public final ActivitySongCategory activity;
    public final int kind;

    public AdCompleteTask(ActivitySongCategory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivitySongCreateSongwithName.class);
        // The name is read from the category activity's own starting intent when the ad closes, so
        // a missing extra is passed on as null.
        intent.putExtra("name", activity.getIntent().getStringExtra("name"));
        activity.startActivity(intent);
    }
}
