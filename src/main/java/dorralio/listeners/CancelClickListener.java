/*
 * Closes the go-back dialog and resumes playback, leaving the edit screen open. The null check
 * covers an activity that currently has no player.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.EditMagicalVideoActivity;

public class CancelClickListener implements View.OnClickListener {
    public final EditMagicalVideoActivity activity;

    public CancelClickListener(EditMagicalVideoActivity editMagicalVideoActivity) {
        this.activity = editMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBackDialog.dismiss();
        if (this.activity.player != null) {
            this.activity.player.setPlayWhenReady(true);
        }
    }
}
