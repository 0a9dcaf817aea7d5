/*
 * Shares the exported video through the system chooser as a video/mp4 stream.
 */
package dorralio.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.dorralio.activity.ExportMagicalVideoActivity;

import java.io.File;

public class MoreClickListener implements View.OnClickListener {
    public final ExportMagicalVideoActivity activity;

    public MoreClickListener(ExportMagicalVideoActivity exportMagicalVideoActivity) {
        this.activity = exportMagicalVideoActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            File file = new File(this.activity.filePath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            // The file is exposed through a FileProvider whose authority is the package name plus
            // ".provider". If the file lies outside that provider's configured paths,
            // getUriForFile throws, and the catch below shows a toast instead of the chooser.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", file));
            this.activity.startActivity(Intent.createChooser(intent, "Share Magical Video With"));
        } catch (Exception ignored) {
            Toast.makeText(this.activity, "Unable to share video", Toast.LENGTH_SHORT).show();
        }
    }
}
