package dorralio.listeners;

import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.Toast;

import anim.ProgressBarAnimation;

import com.video.dorralio.activity.PreviewVideoActivity;

import java.io.File;

import util.FileUtils;

public class DownloadCallback extends w4.a_2 {
    public final PreviewVideoActivity activity;

    @Override
    public void c(int id) {
    }

    @Override
    public void d(int id, long total) {
    }

    public DownloadCallback(PreviewVideoActivity previewVideoActivity) {
        this.activity = previewVideoActivity;
    }

    @Override
    public void b(int id, long current, long total) {
        int progress = (int) ((current * 100L) / total);
        ProgressBar progressBar = this.activity.downloadProgressBar;
        int previous = this.activity.previousProgress;
        Animation animation = new ProgressBarAnimation(progressBar, previous, progress);
        animation.setDuration(0);
        progressBar.startAnimation(animation);
        this.activity.previousProgress = progress;
    }

    @Override
    public void a(int id, int code, String message) {
    }

    @Override
    public void e(int id, String str) {
        try {
            Toast.makeText(this.activity, "Downloaded successfully", 1).show();
            String str2 = FileUtils.getDownloadDirectory(this.activity) + this.activity.assetFileName + File.separator;
            try {
                ah.a_2 zipFile = new ah.a_2(str);
                if (zipFile.b()) {
                    zipFile.d("");
                }
                zipFile.a(str2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            new File(str).delete();
            this.activity.loadEffect(this.activity.effect);
            this.activity.downloadDialog.dismiss();
        } catch (Error ignored) {
        }
    }
}
