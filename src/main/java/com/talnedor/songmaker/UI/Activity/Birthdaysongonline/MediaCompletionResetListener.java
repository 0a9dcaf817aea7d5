/*
 * On playback completion, stops the player and resets it to idle, so it needs a new data source
 * and prepare before it can play again.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.media.MediaPlayer;

public class MediaCompletionResetListener implements MediaPlayer.OnCompletionListener {
    public MediaCompletionResetListener(ActivityInappSongPlayer.PreparePlayerTask task) {
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
    }
}
