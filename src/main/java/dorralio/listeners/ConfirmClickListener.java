/*
 * Confirms leaving the edit screen: it dismisses the dialog, pauses, stops and releases the player
 * when one is present, then finishes the activity.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.EditMagicalVideoActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ConfirmClickListener implements View.OnClickListener {
    public final EditMagicalVideoActivity activity;

    public ConfirmClickListener(EditMagicalVideoActivity editMagicalVideoActivity) {
        this.activity = editMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBackDialog.dismiss();
        this.activity.pausePlayback();
        SimpleExoPlayer player = this.activity.player;
        if (player != null) {
            player.stop();
            this.activity.player.release();
        }
        // Runs outside the null check, so confirming closes the screen even without a player.
        this.activity.finish();
    }
}
