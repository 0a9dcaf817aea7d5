package fileutils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/** Where the cropped photos go, and telling the gallery about a new file. */
public class FileUtils {

    // The crop folder, with a trailing separator.
    public static String getOutputDirPath(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "Crop");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static void refreshGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
