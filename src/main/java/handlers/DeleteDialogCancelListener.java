/*
 * Cancel on the delete confirmation. It dismisses only the dialog it was built with and leaves the
 * video file and the player alone.
 */
package handlers;

import android.app.Dialog;
import android.view.View;

import com.video.dorralio.activity.PreviewVideoActivity;

public class DeleteDialogCancelListener implements View.OnClickListener {
    public final PreviewVideoActivity activity;
    /**
     * The dialog is passed in, so this closes exactly the dialog that owns the button.
     */
    public final Dialog dialog;

    public DeleteDialogCancelListener(PreviewVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
