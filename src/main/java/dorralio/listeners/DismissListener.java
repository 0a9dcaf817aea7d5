/*
 * When the dialog it is attached to is dismissed, cancels the download whose id the preview
 * activity stored. Closing the dialog therefore also stops that transfer.
 */
package dorralio.listeners;

import android.content.DialogInterface;

import com.video.dorralio.activity.PreviewVideoActivity;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final PreviewVideoActivity activity;

    public DismissListener(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.downloadManager.cancel(this.activity.downloadId);
    }
}
