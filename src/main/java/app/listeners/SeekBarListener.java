/*
 * Records seek bar progress on the activity and seeks its media player only when the user lifts
 * their finger, so dragging does not trigger repeated seeks.
 */
package app.listeners;

import android.widget.SeekBar;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
    public final ActivitySongCreateSongwithName activity;

    public SeekBarListener(ActivitySongCreateSongwithName activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for both user and programmatic changes, so seekPosition always holds the bar's
        // latest value.
        activity.seekPosition = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // MediaPlayer.seekTo takes milliseconds, so the bar's progress range must be in
        // milliseconds of the track.
        activity.mediaPlayer.seekTo(activity.seekPosition);
    }
}
