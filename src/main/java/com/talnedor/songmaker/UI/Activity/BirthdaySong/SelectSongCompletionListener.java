/*
 * When playback ends on the song selection screen, replays the selected raw song once if the
 * playAgain flag is set. It refreshes the list adapter in either case.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.MediaPlayer;
import android.util.Log;

public class SelectSongCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ActivitySongSelectSong activity;
    /**
     * A one-element array shared with whoever created this listener, so that clearing the flag
     * here is also seen outside; this allows only one replay.
     */
    public final boolean[] playAgain;


    public SelectSongCompletionListener(ActivitySongSelectSong activitySongSelectSong, boolean[] playAgain) {
        this.activity = activitySongSelectSong;
        this.playAgain = playAgain;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (playAgain[0]) {
            playAgain[0] = false;
            try {
                mediaPlayer.release();
                // A released player can't restart, so a new one is built from the raw id at
                // selectedIndex.
                activity.mediaPlayer = MediaPlayer.create(activity, activity.songRawIds[activity.selectedIndex]);
                activity.mediaPlayer.start();
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("SelectSongCompletion", "Could not replay song", e);
            }
        } else
            activity.adapter.notifyDataSetChanged();
    }
}
