/*
 * Resets the player screen's play button to its play icon when playback reaches the end, reaching
 * the button through the preparation task's activity reference.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.media.MediaPlayer;

import com.talnedor.songmaker.R;

public class InappCompletionPlayIconListener implements MediaPlayer.OnCompletionListener {
    public final ActivityInappSongPlayer.PreparePlayerTask host;

    public InappCompletionPlayIconListener(ActivityInappSongPlayer.PreparePlayerTask task) {
        this.host = task;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.host.activity.play.setImageResource(R.mipmap.playerplay);
    }
}
