/*
 * Toggles play and pause from the main play button on the list activity's shared media player. It
 * asks for audio focus first, then sets both play buttons to the icon for the next action and
 * refreshes the list adapter.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.media.AudioManager;
import android.view.View;

import com.talnedor.songmaker.R;


public class PlayClickListener implements View.OnClickListener {

    public final ActivitySongListOfAllSong activity;

    public void onClick(View view) {
        try {
            // Music stream, permanent focus gain
            activity.mAudioManager.requestAudioFocus(activity, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e2) {
        }
        activity.mLastClickTime = System.currentTimeMillis();
        try {
            int icon;
            // While playing it pauses and shows the play icon; otherwise it starts and shows the
            // pause icon. The icon always names what the next tap will do.
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                icon = R.mipmap.playerplay;
                activity.playButton.setImageResource(R.mipmap.playerplay);
            } else {
                activity.mediaPlayer.start();
                icon = R.mipmap.playerpause;
                activity.playButton.setImageResource(R.mipmap.playerpause);
            }
            activity.miniPlayButton.setImageResource(icon);

            activity.songAdapter.notifyDataSetChanged();
        } catch (Exception e3) {
        }
    }

    public PlayClickListener(ActivitySongListOfAllSong activitySongListOfAllSong) {
        this.activity = activitySongListOfAllSong;
    }
}
