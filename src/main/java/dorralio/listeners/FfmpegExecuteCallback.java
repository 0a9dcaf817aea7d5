/*
 * Runs after the first FFmpeg render and starts a second pass that stamps a watermark image onto
 * the rendered file. It fills in the edit activity's videoPath, outputName and sourcePath. It then
 * hands the second run to FfmpegDoneCallback, so the activity goes through two asynchronous steps
 * before playback. A non-zero return code from the first run stops the chain at renderFailed.
 */
package dorralio.listeners;

import android.os.Build;
import android.os.Environment;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.video.dorralio.activity.EditMagicalVideoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FfmpegExecuteCallback implements ExecuteCallback {
    public final EditMagicalVideoActivity activity;

    public FfmpegExecuteCallback(EditMagicalVideoActivity editMagicalVideoActivity) {
        this.activity = editMagicalVideoActivity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        Exception error;
        if (returnCode != 0) {
            this.activity.renderFailed();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // On API 30 and above, the base folder is the app-specific external files directory. Older
        // versions use the shared external storage root.
        int sdkInt = Build.VERSION.SDK_INT;
        stringBuilder.append(sdkInt >= 30 ? this.activity.getExternalFilesDir("").toString() : Environment.getExternalStorageDirectory().getPath().toString());
        stringBuilder.append("/Birthday song with name/bswnwatermark.png");
        String watermarkPath = stringBuilder.toString();
        // The timestamp has one-second resolution. Two exports within the same second get the same
        // name, and the -y flag then overwrites the earlier file.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        this.activity.videoPath = "/Birthday song with name/";
        EditMagicalVideoActivity editMagicalVideoActivity = this.activity;
        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append("musicaloutput");
        stringBuilder3.append(format);
        stringBuilder3.append(".mp4");
        editMagicalVideoActivity.outputName = stringBuilder3.toString();
        EditMagicalVideoActivity editMagicalVideoActivity2 = this.activity;
        StringBuilder stringBuilder4 = new StringBuilder();
        stringBuilder4.append((sdkInt >= 30 ? this.activity.getExternalFilesDir("") : Environment.getExternalStorageDirectory()).getPath());
        stringBuilder4.append(this.activity.videoPath);
        stringBuilder4.append(this.activity.outputName);
        // sourcePath is the base folder, then videoPath, then outputName. It becomes the final
        // output of the second run.
        editMagicalVideoActivity2.sourcePath = stringBuilder4.toString();
        if (sdkInt >= 30) {
            try {
                // Overlays the watermark at x=0, y=4 on the first render (outputPath) and writes
                // the result to sourcePath. The -y flag lets FFmpeg replace an existing file.
                String[] strArr = new String[]{"-y", "-i", this.activity.outputPath, "-i", watermarkPath, "-filter_complex", "overlay=0:4", this.activity.sourcePath};
                FFmpeg.executeAsync(strArr, new FfmpegDoneCallback(this.activity));
            } catch (Exception e) {
                error = e;
            }
        } else {
            try {
                String[] strArr2 = new String[]{"-y", "-i", this.activity.outputPath, "-i", watermarkPath, "-filter_complex", "overlay=0:4", this.activity.sourcePath};
                FFmpeg.executeAsync(strArr2, new FfmpegDoneCallback(this.activity));
            } catch (Exception e2) {
                error = e2;
            }
        }
    }
}
