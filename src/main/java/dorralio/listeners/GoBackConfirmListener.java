/*
 * Confirms leaving the export screen. It closes the go-back dialog, pauses playback, stops and
 * releases the player if one exists, and finishes the activity.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class GoBackConfirmListener implements View.OnClickListener {
    public final ExportMagicalVideoActivity activity;

    public GoBackConfirmListener(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBackDialog.dismiss();
        this.activity.pausePlayback();
        this.activity.player.setPlayWhenReady(false);
        SimpleExoPlayer player = this.activity.player;
        if (player != null) {
            player.stop();
            // After release, this player object must not be used again.
            this.activity.player.release();
        }
        this.activity.finish();
    }
}
