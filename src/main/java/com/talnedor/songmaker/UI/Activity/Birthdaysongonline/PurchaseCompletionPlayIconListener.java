/*
 * When the purchase screen's audio finishes, swaps its play button back to the online play icon.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.media.MediaPlayer;

import com.talnedor.songmaker.R;

import java.util.Objects;

public class PurchaseCompletionPlayIconListener implements MediaPlayer.OnCompletionListener {
    public final ActivitySongPurchase.PrepareAudioTask host;

    public PurchaseCompletionPlayIconListener(ActivitySongPurchase.PrepareAudioTask task) {
        this.host = task;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Fails fast with a NullPointerException if the task holds no activity, before the button
        // is touched.
        Objects.requireNonNull(this.host.activity);
        this.host.activity.play_bttn.setImageResource(R.drawable.onlineplay);
    }
}
