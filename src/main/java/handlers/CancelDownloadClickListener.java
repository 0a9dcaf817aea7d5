package handlers;

import android.view.View;

import com.video.dorralio.activity.PreviewVideoActivity;

/** Cancel on the download dialog: closing it cancels the download (DismissListener). */
public class CancelDownloadClickListener implements View.OnClickListener {
    public final PreviewVideoActivity activity;

    public CancelDownloadClickListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadDialog.dismiss();
    }
}
