package util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The video maker's folders. The effects (unzipped templates and the watermark they are rendered
 * with) live in one work folder; renders go to a temporary folder; saved videos to the app's folder.
 */
public class FileUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // The app's folder: the external files folder from API 30 on, the storage root before.
    public static File getAppRoot(Context context) {
        return Build.VERSION.SDK_INT >= 30 ? context.getExternalFilesDir("") : Environment.getExternalStorageDirectory();
    }

    public static String getWorkRoot(Context context) {
        return dir(new File(context.getExternalFilesDir(""), "effects"));
    }

    public static String getDirectory(Context context) {
        return getWorkRoot(context);
    }

    public static String getEffectsDirectory(Context context) {
        return getWorkRoot(context);
    }

    public static String getDownloadDirectory(Context context) {
        return getWorkRoot(context);
    }

    public static String getOutputDir(Context context) {
        return dir(new File(context.getExternalFilesDir(""), "temp"));
    }

    public static String getSavedVideosDirectory(Context context) {
        return dir(new File(getAppRoot(context), "Birthday song with name/Magical Videos"));
    }

    public static String createOutputPath(Context context) {
        return getSavedVideosDirectory(context) + "MagicalVideo_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
    }

    public static void scanMedia(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
    }

    private static String dir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
