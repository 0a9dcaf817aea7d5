package callbacks;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditcake;
import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;

import app.ads.AdDismissListener;

/**
 * After the interstitial on the filter screen's Done: opens the editor with the filtered photo, on
 * the frame (mode 4) or card (mode 2) and at the position the picker passed to the filter screen.
 */
public class AdClosedAction implements AdDismissListener {
    public final FilterMainActivity activity;
    public final int kind;

    public AdClosedAction(FilterMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String message) {
        Intent intent = new Intent(activity, ActivityBdayCakeEditcake.class);
        intent.putExtra("mode", activity.getIntent().getIntExtra("mode", 4));
        intent.putExtra("position", activity.getIntent().getIntExtra("position", 0));
        activity.startActivity(intent);
    }
}
