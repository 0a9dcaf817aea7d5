package actions;

import android.app.Activity;
import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;

import navigation.IntentLauncher;

/** After the interstitial on the "photo frame" tile: opens the frame list. */
public class PhotoCallback extends IntentLauncher {
    public PhotoCallback(Activity activity) {
        super(activity, new Intent(activity, ActivityBdayFrameSelectFrame.class));
    }
}
