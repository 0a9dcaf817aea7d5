/*
 * Toggles the activity's mediaPlayer between playing and paused and swaps the play_bttn icon to
 * match. The activity itself is passed as the audio-focus listener, and lastFocusTime records when
 * this tap asked for focus.
 */
package handlers;

import android.media.AudioManager;
import android.view.View;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivitySongPurchase;


/** Plays or pauses the paid song's preview. */
public class PlayButtonListener implements View.OnClickListener {
    public final ActivitySongPurchase activity;

    public PlayButtonListener(ActivitySongPurchase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastFocusTime = System.currentTimeMillis();
        try {
            // Focus is requested on play and on pause taps alike. A failed request is swallowed
            // and the toggle still runs.
            activity.audioManager.requestAudioFocus(activity,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
        }
        // Player errors, such as an IllegalStateException from a player in the wrong state, are
        // swallowed and leave the icon as it was.
        try {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                // The icon shows what the next tap will do: onlineplay after pausing, onlinepause
                // after starting.
                activity.play_bttn.setImageResource(R.drawable.onlineplay);
            } else {
                activity.mediaPlayer.start();
                activity.play_bttn.setImageResource(R.drawable.onlinepause);
            }
        } catch (Exception e) {
        }
    }
}
