/*
 * Slides the song list's player view down on click, then hides the player panel 300 ms later
 * unless the activity is still preparing. It is the reverse of SlideUpClickListener.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;

public class SlideDownClickListener implements View.OnClickListener {

    public final ActivitySongListOfAllSong activity;

    public SlideDownClickListener(ActivitySongListOfAllSong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animation animSlideDown = AnimationUtils.loadAnimation(activity, R.anim.slidedown);
        activity.playerView.startAnimation(animSlideDown);
        // The no-argument Handler binds to the calling thread's looper, which is the UI thread
        // inside onClick, so the delayed hide runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // isPreparing is checked when the delay ends, not at click time, so a preparation
                // that starts during the 300 ms keeps the panel visible.
                if (!activity.isPreparing) {
                    activity.playerPanel.setVisibility(View.GONE);
                }
            }
        }, 300);
    }
}
