/*
 * Seeks the list activity's player from its seek bar. Each progress change is stored in
 * defaultTab, and the player seeks to that value only when the user lets go of the thumb.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.widget.SeekBar;

public class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivitySongListOfAllSong.PrepareSongTask parent;

    public SeekChangeListener(ActivitySongListOfAllSong.PrepareSongTask prepareSongTask) {
        this.parent = prepareSongTask;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        parent.activity.defaultTab = progress;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        parent.activity.mediaPlayer.seekTo(parent.activity.defaultTab);
    }
}
