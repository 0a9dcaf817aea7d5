/*
 * On click, clears the edit activity's playing flag, plays the heartbeat animation on heartView
 * and shows overlayView.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivityRingdroidEdit;

public class HeartbeatClickListener implements View.OnClickListener{
    public final ActivityRingdroidEdit activity;

    public HeartbeatClickListener(ActivityRingdroidEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing mIsPlaying makes EditProgressListener.reportProgress return false from its next
        // call on.
        activity.mIsPlaying = false;
        activity.heartView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.heartbeat));
        activity.overlayView.setVisibility(View.VISIBLE);
    }
}
