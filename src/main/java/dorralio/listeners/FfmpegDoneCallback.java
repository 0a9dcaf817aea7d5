/*
 * Receives the result of the watermark FFmpeg run started by FfmpegExecuteCallback. A return code
 * of 0 marks the video exported, closes the progress dialog and plays it. Any other code goes to
 * renderFailed.
 */
package dorralio.listeners;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.video.dorralio.activity.EditMagicalVideoActivity;

public class FfmpegDoneCallback implements ExecuteCallback {
    public final EditMagicalVideoActivity activity;

    public FfmpegDoneCallback(EditMagicalVideoActivity editMagicalVideoActivity) {
        this.activity = editMagicalVideoActivity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode != 0) {
            this.activity.renderFailed();
            return;
        }
        this.activity.isExported = true;
        this.activity.progressDialog.dismiss();
        this.activity.playExportedVideo();
    }
}
