/*
 * Lets the user scrub the in-app player: slider movement records the position on the activity, and
 * the player seeks only once the thumb is released.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.widget.SeekBar;

public class InappSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityInappSongPlayer.PreparePlayerTask host;

    public InappSeekBarListener(ActivityInappSongPlayer.PreparePlayerTask task) {
        this.host = task;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored on every change, including changes made by code, since fromUser is not checked.
        this.host.activity.counter = progress;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekTo reads the stored progress as milliseconds, so the slider range must be set in
        // milliseconds.
        this.host.activity.mp.seekTo(this.host.activity.counter);
    }
}
