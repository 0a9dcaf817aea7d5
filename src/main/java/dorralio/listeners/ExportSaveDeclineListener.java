/*
 * Handles leaving the export screen without saving: the no-save dialog closes and the activity
 * finishes without calling saveVideo.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

public class ExportSaveDeclineListener implements View.OnClickListener {
    public final ExportMagicalVideoActivity activity;

    public ExportSaveDeclineListener(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.noSaveDialog.dismiss();
        this.activity.finish();
    }
}
