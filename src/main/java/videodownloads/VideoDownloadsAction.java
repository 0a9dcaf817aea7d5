package videodownloads;

import android.app.Activity;
import android.content.Intent;

import com.video.dorralio.activity.SavedVideoActivity;

import app.ads.AdDismissListener;

/** After the interstitial on My Downloads' "videos": opens the saved videos. */
public class VideoDownloadsAction implements AdDismissListener {
    public final Activity activity;

    public VideoDownloadsAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String message) {
        activity.startActivity(new Intent(activity, SavedVideoActivity.class));
    }
}
