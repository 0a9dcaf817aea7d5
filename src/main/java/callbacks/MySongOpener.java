/*
 * Runs when the ad is dismissed: it ignores the message and starts the video maker from the
 * activity held by the click listener, passing whether ads are disabled as the "ispurchase" extra.
 */
package callbacks;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import app.ads.AdDismissListener;
import config.AppConfig;

/** After the interstitial on the paid song player's "Create video": opens the video maker. */
public class MySongOpener implements AdDismissListener {
    /**
     * The click listener whose outer activity starts the video maker in onComplete.
     */
    public final ActivityInappSongPlayer.CreateVideoClickListener listener;
    public final int kind;

    public MySongOpener(ActivityInappSongPlayer.CreateVideoClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        listener.outer.startActivity(new Intent(listener.outer, CreateMagicalVideoActivity.class)
                .putExtra("ispurchase", AppConfig.adsDisabled));
    }
}
