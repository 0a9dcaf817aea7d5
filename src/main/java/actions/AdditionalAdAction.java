package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;

import navigation.IntentLauncher;

/** After the interstitial on the home "more" tile: opens the additional screen. */
public class AdditionalAdAction extends IntentLauncher {
    public final int kind;

    public AdditionalAdAction(Activity activity, int kind) {
        super(activity, new Intent(activity, AdditionalActivity.class));
        this.kind = kind;
    }
}
