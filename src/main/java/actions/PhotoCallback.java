package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;

import app.ads.AdDismissListener;

/** After the interstitial on the "photo frame" tile: opens the frame list. */
public class PhotoCallback implements AdDismissListener {
    public final Activity activity;

    public PhotoCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, ActivityBdayFrameSelectFrame.class));
    }
}
