/*
 * Moves the list activity on to the following song. It releases the current player and loads the
 * next song's des value on a new player through PrepareSongTask. It then updates both titles, both
 * icons and the two position fields. At the end of the list it shows a toast instead.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.talnedor.songmaker.R;

public class NextClickListener implements View.OnClickListener {

    public final ActivitySongListOfAllSong activity;

    public NextClickListener(ActivitySongListOfAllSong activitySongListOfAllSong) {
        this.activity = activitySongListOfAllSong;
    }

    public void onClick(View view) {
        try {
            activity.mAudioManager.requestAudioFocus(activity, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e2) {
        }
        activity.mLastClickTime = System.currentTimeMillis();
        try {
            // There is a next song only when selectedPosition + 1 is a valid index. With 5 songs,
            // position 3 loads index 4, while position 4 shows the toast.
            if (activity.songList.size() > activity.selectedPosition + 1) {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.release();
                // A released player can't be used again, so a new one replaces it before
                // PrepareSongTask runs.
                activity.mediaPlayer = new MediaPlayer();
                activity.songAdapter.notifyDataSetChanged();
                activity.new PrepareSongTask().execute(activity.songList.get(activity.selectedPosition + 1).getDes());
                activity.playButton.setImageResource(R.mipmap.playerpause);
                activity.miniPlayButton.setImageResource(R.mipmap.playerpause);
                activity.songNameText.setText(activity.songList.get(activity.selectedPosition + 1).getTitle());
                activity.miniPlayerName.setText(activity.songList.get(activity.selectedPosition + 1).getTitle());
                // Both indices move only after the lookups above, which still need the old
                // selectedPosition.
                activity.playingIndex = activity.selectedPosition+1;
                activity.selectedPosition=activity.selectedPosition+1;

            } else {
                Toast.makeText(activity, "This is Last song", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        }
    }
}
