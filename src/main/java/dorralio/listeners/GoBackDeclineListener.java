/*
 * Cancels leaving the export screen: it closes the go-back dialog and resumes playback, and the
 * activity stays open.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

public class GoBackDeclineListener implements View.OnClickListener {
    public final ExportMagicalVideoActivity activity;

    public GoBackDeclineListener(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.goBackDialog.dismiss();
        this.activity.player.setPlayWhenReady(true);
    }
}
