package cake;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeSelectCake;

import navigation.IntentLauncher;

/** After the interstitial on the home "name on cake" tile: opens the cake list. */
public class CakeAdAction extends IntentLauncher {
    public final int kind;

    public CakeAdAction(Activity activity, int kind) {
        super(activity, new Intent(activity, ActivityBdayCakeSelectCake.class));
        this.kind = kind;
    }
}
