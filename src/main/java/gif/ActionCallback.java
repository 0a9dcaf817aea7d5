package gif;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayGif.ActivityBdayGIFSelectGIF;

import navigation.IntentLauncher;

/** After the interstitial on the drawer's "Birthday Gif": opens the GIF grid. */
public class ActionCallback extends IntentLauncher {
    public final int kind;

    public ActionCallback(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivityBdayGIFSelectGIF.class));
        this.kind = kind;
    }
}
