/*
 * Lets the user scrub the purchase screen's audio: each slider change is recorded on the activity,
 * and the player seeks there once the thumb is released.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.widget.SeekBar;

public class PurchaseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivitySongPurchase.PrepareAudioTask host;

    public PurchaseSeekBarListener(ActivitySongPurchase.PrepareAudioTask task) {
        this.host = task;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored on every change, user or programmatic, since fromUser is not checked.
        this.host.activity.counter = progress;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekTo reads the stored progress as milliseconds.
        this.host.activity.mediaPlayer.seekTo(this.host.activity.counter);
    }
}
