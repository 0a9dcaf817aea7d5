/*
 * Reacts to a download started from the preview screen. Progress updates move the screen's
 * progress bar. A finished download is opened as a zip archive, unpacked into a folder named after
 * the asset, and then loaded as the current effect. Start, retry and failure events do nothing.
 */
package dorralio.listeners;

import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.Toast;

import anim.ProgressBarAnimation;

import com.video.dorralio.activity.PreviewVideoActivity;

import java.io.File;

import util.FileUtils;

import net.lingala.zip4j.ZipFile;

public class DownloadCallback extends com.coolerfall.download.DownloadCallback {
    public final PreviewVideoActivity activity;

    @Override
    public void onRetry(int id) {
    }

    @Override
    public void onStart(int id, long total) {
    }

    public DownloadCallback(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    public void onProgress(int id, long current, long total) {
        // Percent done. The multiply happens in long before the divide, so large byte counts don't
        // overflow; for example, 512 of 2048 bytes gives 25.
        int progress = (int) ((current * 100L) / total);
        ProgressBar progressBar = this.activity.downloadProgressBar;
        int previous = this.activity.previousProgress;
        // Animates from the last shown value to the new one. A duration of 0 makes the jump
        // immediate.
        Animation animation = new ProgressBarAnimation(progressBar, previous, progress);
        animation.setDuration(0);
        progressBar.startAnimation(animation);
        // Saved so the next update starts from this value.
        this.activity.previousProgress = progress;
    }

    @Override
    public void onFailure(int id, int code, String message) {
    }

    @Override
    public void onSuccess(int id, String str) {
        try {
            // Target folder is the download directory, then the asset name, then a trailing
            // separator.
            String str2 = FileUtils.getDownloadDirectory(this.activity) + this.activity.assetFileName + File.separator;
            try {
                ZipFile zipFile = new ZipFile(str);
                if (zipFile.isEncrypted()) {
                    zipFile.setPassword("".toCharArray());
                }
                zipFile.extractAll(str2);
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.downloadDialog.dismiss();
                return;
            }
            Toast.makeText(this.activity, "Downloaded successfully", Toast.LENGTH_LONG).show();
            new File(str).delete();
            this.activity.loadEffect(this.activity.effect);
            this.activity.downloadDialog.dismiss();
        } catch (Error ignored) {
        }
    }
}
