/*
 * Shows the song list's player panel and plays the slide-up animation on its player view,
 * reversing what SlideDownClickListener does.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongListOfAllSong;

public class SlideUpClickListener implements View.OnClickListener{

    public final ActivitySongListOfAllSong activity;

    public SlideUpClickListener(ActivitySongListOfAllSong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The panel is made visible before the animation starts because an animation on a view
        // inside a GONE panel would not be seen.
        activity.playerPanel.setVisibility(View.VISIBLE);
        Animation animSlideUp = AnimationUtils.loadAnimation(activity, R.anim.slideup);
        activity.playerView.startAnimation(animSlideUp);
    }
}
