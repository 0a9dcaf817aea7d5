/*
 * Toggles the create-song activity's media player between play and pause and swaps the button icon
 * to match. Audio focus is requested on every click, and clicks less than a second apart are then
 * ignored.
 */
package app.listeners;

import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;

public class PlayPauseClickListener implements View.OnClickListener {

    public final ActivitySongCreateSongwithName activity;

    public PlayPauseClickListener(ActivitySongCreateSongwithName activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The activity itself is passed as the focus listener. A failed request is ignored,
            // and the toggle below still runs.
            activity.audioManager.requestAudioFocus(activity,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            );
        } catch (Exception e) {
            // Ignore
        }
        // The focus request above runs before this one-second debounce. A click at 5000 ms after
        // one at 4500 returns here, and lastActionTime stays 4500, so a click at 5600 passes.
        if (System.currentTimeMillis() - activity.lastActionTime < 1000) {
            return;
        }
        activity.lastActionTime = System.currentTimeMillis();
        Log.d("TAG_media", "onPause:  Play btn 1");
        try {
            // If pause or start throws, the icon update after it is skipped and the exception is
            // dropped, leaving the icon unchanged.
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                activity.playButton.setImageResource(R.drawable.onlineplay);
            } else {
                activity.mediaPlayer.start();
                activity.playButton.setImageResource(R.drawable.onlinepause);
            }
        } catch (Exception ex) {}
    }
}
