/*
 * Handles a tap on an audio row as a three-way toggle driven by the activity's selectedPosition
 * and playingPosition fields. Tapping the row whose player was started pauses the shared
 * MediaPlayer, and tapping the paused row resumes it. Tapping any other row releases the player
 * and starts a new one on that row's file. Each branch updates both fields and then the adapter,
 * so the row icons match the player.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.video.dorralio.activity.MagicalAudioListActivity;
import com.video.dorralio.modalclass.AudioClass;

import java.io.IOException;

public class AudioPlayClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        AudioListAdapter audioAdapter = this.adapter;
        int position = this.position;

        MagicalAudioListActivity magicalAudioListActivity = (MagicalAudioListActivity) audioAdapter.context;
        // playingPosition holds the paused row, so a tap on it resumes the existing player without
        // loading the file again.
        if (magicalAudioListActivity.playingPosition == position) {
            magicalAudioListActivity.playingPosition = -1;
            magicalAudioListActivity.selectedPosition = position;
            magicalAudioListActivity.adapter.updateSelection(position, -1);
            magicalAudioListActivity.mediaPlayer.start();
        } else if (magicalAudioListActivity.selectedPosition == position) {
            magicalAudioListActivity.selectedPosition = -1;
            magicalAudioListActivity.playingPosition = position;
            magicalAudioListActivity.adapter.updateSelection(-1, position);
            magicalAudioListActivity.mediaPlayer.pause();
        } else {
            magicalAudioListActivity.selectedPosition = position;
            magicalAudioListActivity.playingPosition = -1;
            // The old player is released before it is replaced so its native resources are freed;
            // a released player cannot be reused, which is why a new instance follows.
            magicalAudioListActivity.mediaPlayer.release();
            try {
                magicalAudioListActivity.mediaPlayer = new MediaPlayer();
                magicalAudioListActivity.selectedAudio =
                        magicalAudioListActivity.audioList.get(position);

                magicalAudioListActivity.mediaPlayer.setDataSource(
                        magicalAudioListActivity.selectedAudio.getAudioPath());
                // prepare() runs synchronously and throws IOException when the path cannot be
                // read, and start() is valid only after it.
                magicalAudioListActivity.mediaPlayer.prepare();
                magicalAudioListActivity.mediaPlayer.start();
                magicalAudioListActivity.mediaPlayer.getDuration();
                magicalAudioListActivity.adapter.updateSelection(
                        magicalAudioListActivity.selectedPosition,
                        magicalAudioListActivity.playingPosition);
            } catch (IOException e) {
                e.printStackTrace();
                // On a load failure both fields go back to -1 so no row shows as playing.
                magicalAudioListActivity.selectedPosition = -1;
                magicalAudioListActivity.playingPosition = -1;
                magicalAudioListActivity.adapter.updateSelection(-1, -1);
            }
        }
    }

    public AudioPlayClickListener(AudioListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
