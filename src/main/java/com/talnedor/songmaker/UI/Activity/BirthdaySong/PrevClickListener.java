/*
 * Moves the list activity back to the previous song. It releases the current player and loads the
 * earlier song's des value on a new player through PrepareSongTask. It then updates both titles,
 * both icons and both position fields. On the first song it shows a toast instead. Unlike the
 * next-song listener, it neither requests audio focus nor records the click time.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.talnedor.songmaker.R;

public class PrevClickListener implements View.OnClickListener {

    public final ActivitySongListOfAllSong activity;

    public PrevClickListener(ActivitySongListOfAllSong activitySongListOfAllSong) {
        this.activity = activitySongListOfAllSong;
    }

    public void onClick(View view) {
        try {
            // Index 0 has no song before it. From selectedPosition 2 it loads index 1, and both
            // position fields become 1.
            if (activity.selectedPosition > 0) {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.release();
                activity.mediaPlayer = new MediaPlayer();
                activity.songAdapter.notifyDataSetChanged();
                activity.new PrepareSongTask().execute(activity.songList.get(activity.selectedPosition -1).getDes());
                activity.songNameText.setText(activity.songList.get(activity.selectedPosition - 1).getTitle());
                activity.miniPlayerName.setText(activity.songList.get(activity.selectedPosition - 1).getTitle());
                activity.playButton.setImageResource(R.mipmap.playerpause);
                activity.miniPlayButton.setImageResource(R.mipmap.playerpause);
                activity.playingIndex = activity.selectedPosition-1;
                activity.selectedPosition = activity.selectedPosition-1;

            } else {
                Toast.makeText(activity, "This is First song", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }
}
