/*
 * Confirm on the delete dialog. The order of steps is: dismiss the dialog, shut down the player,
 * delete the file at videoPath, then finish with a result.
 */
package handlers;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.video.dorralio.activity.PreviewVideoActivity;

import java.io.File;

/** Deletes the saved video shown and goes back to the gallery, which reloads. */
public class DeleteDialogConfirmListener implements View.OnClickListener {
    public final PreviewVideoActivity activity;
    public final Dialog dialog;

    public DeleteDialogConfirmListener(PreviewVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The player is stopped and released before its file is removed, and the field is set to
        // null so the released player is not used again.
        if (activity.player != null) {
            activity.player.stop();
            activity.player.release();
            activity.player = null;
        }
        new File(activity.videoPath).delete();
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
