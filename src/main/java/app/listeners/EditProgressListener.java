/*
 * Throttles progress callbacks from SoundFile into text updates on the UI thread, sharing its
 * timing and progress state through fields on the activity. It also reports the activity's playing
 * flag back to the caller.
 */
package app.listeners;

import android.widget.TextView;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivityRingdroidEdit;
import com.talnedor.songmaker.soundfile.SoundFile;

public class EditProgressListener implements SoundFile.ProgressListener {
    public final ActivityRingdroidEdit activity;
    public final TextView progressText;

    public EditProgressListener(ActivityRingdroidEdit activity, TextView progressText) {
        this.activity = activity;
        this.progressText = progressText;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = activity.getCurrentTime();
        // Only a gap of more than 5 units of getCurrentTime since the last posted update lets a
        // new one through, and lastUpdateTime moves only when an update is posted.
        if (now - activity.lastUpdateTime > 5) {
            activity.lastProgress = fractionComplete;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads lastProgress when it runs, not when it was posted, so it
                    // shows the newest value stored by then.
                    double progress = activity.lastProgress;
                    // Whole minutes come from the value divided by 60, and the rest is shown as
                    // seconds: 75.5 gives minutes 1 and 15.5, displayed as "1:15.50".
                    int minutes = (int) (progress / 60.0);
                    progressText.setText(String.format("%d:%05.2f", minutes, (float) (progress - minutes * 60)));
                }
            });
            activity.lastUpdateTime = now;
        }
        // The activity's mIsPlaying flag goes back to the caller, including on calls that skip the
        // update.
        return activity.mIsPlaying;
    }

}
