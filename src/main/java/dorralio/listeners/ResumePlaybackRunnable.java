/*
 * Hides the export screen's pause icon when run. Because it touches a view, it must run on the
 * main thread.
 */
package dorralio.listeners;

import android.view.View;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

public class ResumePlaybackRunnable implements Runnable {
    public final ExportMagicalVideoActivity activity;

    public ResumePlaybackRunnable(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public final void run() {
        this.activity.pauseIcon.setVisibility(View.GONE);
    }
}
