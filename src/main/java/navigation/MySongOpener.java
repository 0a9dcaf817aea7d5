package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;

import app.ads.AdDismissListener;

/** After the interstitial on "My Song": opens the saved songs. */
public class MySongOpener implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public MySongOpener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivitySongMySong.class));
    }
}
