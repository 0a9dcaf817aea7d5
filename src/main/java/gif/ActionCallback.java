package gif;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayGif.ActivityBdayGIFSelectGIF;

import app.ads.AdDismissListener;

/** After the interstitial on the drawer's "Birthday Gif": opens the GIF grid. */
public class ActionCallback implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public ActionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityBdayGIFSelectGIF.class));
    }
}
