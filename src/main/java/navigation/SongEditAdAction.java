package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongEditname;

/** After the interstitial on the home "song with name" tile: opens the name screen. */
public class SongEditAdAction extends IntentLauncher {
    public SongEditAdAction(Activity activity) {
        super(activity, new Intent(activity, ActivitySongEditname.class));
    }
}
