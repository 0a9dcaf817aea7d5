/*
 * When playback finishes, stops and then resets the finished player so it returns to its idle
 * state; the constructor's argument is not used.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.MediaPlayer;

public class MediaCompletionResetListener implements MediaPlayer.OnCompletionListener {

    public MediaCompletionResetListener(ActivitySongPlayer.PlayerLoadTask playerLoadTask) {
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
    }
}
