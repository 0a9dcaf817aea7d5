/*
 * Copies the picked photo's bytes from the content resolver into a new file under the external
 * files dir, then stores the file path and the URI on the add-birthday screen and loads the URI
 * into its image view with Glide.
 */
package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.talnedor.songmaker.UI.Activity.BirthdayAge.ActivityBdayReminderAddBirthday;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The photo picked on the add-birthday screen (photo picker, API 30+). The picker hands a content
 * URI, so the photo is copied into the app's files ("reminder/photo<ms>.jpg") and that path is kept.
 */
public class ResultCallback implements ActivityResultCallback<Uri> {
    public final ActivityBdayReminderAddBirthday activity;
    public final int kind;

    public ResultCallback(ActivityBdayReminderAddBirthday activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // A null URI, as when nothing was picked, leaves the screen's path, URI and image as they
        // were.
        if (uri == null) {
            return;
        }
        try {
            File dir = new File(activity.getExternalFilesDir(""), "reminder");
            dir.mkdirs();
            // The millisecond timestamp gives each pick its own file instead of overwriting an
            // earlier photo.
            File file = new File(dir, "photo" + System.currentTimeMillis() + ".jpg");
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, so the loop copies up to 8 KB per pass
            // until then.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            // The path and URI are set only after the whole copy, so a failure leaves the previous
            // values in place.
            activity.imagePath = file.getAbsolutePath();
            activity.imageUri = uri;
            Glide.with(activity).load(uri).into(activity.img);
        } catch (Exception e) {
            // Any failure, such as an unreadable URI or no storage dir, is only logged.
            e.printStackTrace();
        }
    }
}
