package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongEditname;

import app.ads.AdDismissListener;

/** After the interstitial on the home "song with name" tile: opens the name screen. */
public class SongEditAdAction implements AdDismissListener {
    public final Activity activity;

    public SongEditAdAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivitySongEditname.class));
    }
}
