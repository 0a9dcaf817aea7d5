package cake;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;

import app.ads.AdDismissListener;

/** After the interstitial on the home "name on cake" tile: opens the cake list. */
public class CakeAdAction implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public CakeAdAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityBdayCakeSelectCake.class));
    }
}
