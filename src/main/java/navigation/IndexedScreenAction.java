package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Home.MyImageActivity;

import app.ads.AdDismissListener;

/** After the interstitial on My Downloads' "images": opens the saved images. */
public class IndexedScreenAction implements AdDismissListener {
    public final Activity activity;
    public final int index;

    public IndexedScreenAction(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, MyImageActivity.class));
    }
}
