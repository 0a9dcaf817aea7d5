/*
 * Handles seeking in the song player activity. Each progress change is stored in startPosition,
 * and the player seeks there only once the drag ends.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.widget.SeekBar;

public class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivitySongPlayer.PlayerLoadTask parent;

    public PlayerSeekBarListener(ActivitySongPlayer.PlayerLoadTask playerLoadTask) {
        this.parent = playerLoadTask;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        parent.activity.startPosition = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * MediaPlayer.seekTo takes milliseconds, so the bar's progress values are used as
     * milliseconds.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        parent.activity.mediaPlayer.seekTo(parent.activity.startPosition);
    }

}
