/*
 * When playback ends in the song player activity, resets its play image to the play icon. It
 * reaches the activity through the PlayerLoadTask it was given.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.MediaPlayer;

import com.talnedor.songmaker.R;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ActivitySongPlayer.PlayerLoadTask parent;

    public PlayerCompletionListener(ActivitySongPlayer.PlayerLoadTask playerLoadTask) {
        this.parent = playerLoadTask;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        parent.activity.playImage.setImageResource(R.mipmap.playerplay);
    }
}
