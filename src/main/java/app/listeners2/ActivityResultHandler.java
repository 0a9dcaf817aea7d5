/*
 * One class serves three callback interfaces by casting the untyped target to whatever each
 * callback needs. As a SynchronizationGuard critical section, it resets the client health metrics
 * of a z7.Uploader. As an activity-result callback, it turns a picked URI into a content URI where
 * it can and starts cropping in EditMagicalVideoActivity. As an ad-dismiss listener, it opens the
 * birthday image category screen. A given instance must be built with the target type matching the
 * callback it is registered for, or the cast throws ClassCastException.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImageSelectCategory;
import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.video.dorralio.activity.EditMagicalVideoActivity;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import app.ads.AdDismissListener;
import util.UriUtils;

public final class ActivityResultHandler
    implements SynchronizationGuard.CriticalSection, ActivityResultCallback, AdDismissListener {
  public final Object target;

  public ActivityResultHandler(Object target) {
    this.target = target;
  }

  @Override
  public Object execute() {

    // The section always returns null, so whoever runs it gets no value back.
    z7.Uploader uploader = (z7.Uploader) target;

    uploader.clientHealthMetricsStore.resetClientMetrics();
    return null;
  }

  @Override
  public void onActivityResult(Object v) {
    EditMagicalVideoActivity activity = (EditMagicalVideoActivity) target;
    Uri uri = (Uri) v;

    int nonce = EditMagicalVideoActivity.DEFAULT_STATE;

    // A null result, such as when nothing was picked, skips cropping entirely.
    if (uri != null) {
      try {
        // A null or empty path means the URI could not be resolved to a file, and the original URI
        // is cropped instead.
        String actualPath = UriUtils
            .getPathFromUri(activity.getApplicationContext(), uri);

        // Prefer a content URI for the resolved file, else use the picked URI as is.
        Uri resultUri =
            actualPath != null && !TextUtils.isEmpty(actualPath) ? FileProvider
                .getUriForFile(activity, activity.getPackageName() + ".provider",
                    new File(actualPath)) : uri;
        // Any exception in resolving the path, building the content URI or starting the crop lands
        // in the empty catch, so no crop starts and nothing is reported. getUriForFile, for
        // example, throws when no provider with authority packageName + ".provider" covers the
        // file.
        activity.startImageCrop(resultUri);

      } catch (Exception ex) {
      }
    }

  }

  @Override
  public void onComplete(String userData) {
    AdditionalActivity.ImageCategoryClickListener target =
        (AdditionalActivity.ImageCategoryClickListener) this.target;

    // The intent is built from the owner of the click listener, and userData is not used.
    Intent intent = new Intent(target.owner, ActivityBdayImageSelectCategory.class);
    target.owner.startActivity(intent);
  }

}
