package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;

import app.ads.AdDismissListener;

/** After the interstitial on the home "more" tile: opens the additional screen. */
public class AdditionalAdAction implements AdDismissListener {
    public final Activity activity;
    public final int kind;

    public AdditionalAdAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, AdditionalActivity.class));
    }
}
