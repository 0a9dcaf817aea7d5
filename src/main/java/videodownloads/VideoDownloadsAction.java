package videodownloads;

import android.app.Activity;
import android.content.Intent;

import com.video.dorralio.activity.SavedVideoActivity;

import navigation.IntentLauncher;

/** After the interstitial on My Downloads' "videos": opens the saved videos. */
public class VideoDownloadsAction extends IntentLauncher {
    public VideoDownloadsAction(Activity activity) {
        super(activity, new Intent(activity, SavedVideoActivity.class));
    }
}
