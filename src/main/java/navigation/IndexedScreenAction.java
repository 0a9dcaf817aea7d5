package navigation;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Home.MyImageActivity;

/** After the interstitial on My Downloads' "images": opens the saved images. */
public class IndexedScreenAction extends IntentLauncher {
    public final int index;

    public IndexedScreenAction(Activity activity, int index) {
        super(activity, new Intent(activity, MyImageActivity.class));
        this.index = index;
    }
}
