package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;

/** After the interstitial on "My Song": opens the saved songs. */
public class MySongOpener extends IntentLauncher {
    public final int kind;

    public MySongOpener(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivitySongMySong.class));
        this.kind = kind;
    }
}
