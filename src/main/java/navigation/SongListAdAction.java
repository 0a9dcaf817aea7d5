package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;

import app.ads.AdDismissListener;

/** After the interstitial on the home "songs" tile: opens the song catalogue. */
public class SongListAdAction implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public SongListAdAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivitySongListOfAllSong.class));
    }
}
