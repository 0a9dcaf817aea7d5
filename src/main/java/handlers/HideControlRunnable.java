package handlers;

import android.view.View;

import com.video.dorralio.activity.PreviewVideoActivity;

/** Hides the pause icon a moment after playback resumes. */
public class HideControlRunnable implements Runnable {
    public final PreviewVideoActivity activity;

    public HideControlRunnable(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pauseButton.setVisibility(View.GONE);
    }
}
