package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;

/** After the interstitial on the home "songs" tile: opens the song catalogue. */
public class SongListAdAction extends IntentLauncher {
    public final int kind;

    public SongListAdAction(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivitySongListOfAllSong.class));
        this.kind = kind;
    }
}
