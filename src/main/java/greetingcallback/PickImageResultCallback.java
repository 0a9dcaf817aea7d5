/*
 * Takes the picker's Uri and sends it to the crop. A null Uri, as when nothing is picked, ends
 * here. When the Uri resolves to a file path, that file is wrapped in a FileProvider Uri;
 * otherwise the picked Uri goes to startCrop unchanged.
 */
package greetingcallback;

import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;

import java.io.File;

import fileutils.UriUtils;

/** The photo picker's answer on the greeting screen: the picked photo goes to the crop. */
public class PickImageResultCallback implements ActivityResultCallback<Uri> {
    public final ActivityBdayGreetingSelectFrame activity;

    public PickImageResultCallback(ActivityBdayGreetingSelectFrame activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            String path = UriUtils.getPath(activity.getApplicationContext(), uri);
            // TextUtils.isEmpty also covers null, so both a missing path and an empty path fall
            // back to the original Uri.
            if (path == null || TextUtils.isEmpty(path)) {
                activity.startCrop(uri);
            } else {
                // The authority is the package name plus .provider. It must match a FileProvider
                // declared for the app, and the file must lie under that provider's paths, or
                // getUriForFile throws.
                activity.startCrop(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
            }
        } catch (Exception e) {
            // A failure is only printed, so the crop does not start.
            e.printStackTrace();
        }
    }
}
