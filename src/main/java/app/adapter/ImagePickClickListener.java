/*
 * Handles a tap on an image slot by opening a system image picker for that slot. The tapped
 * position is stored on the activity as imageIndex before the picker starts, so it is already in
 * place when a result returns to the activity. Taps within 1.5 s of the last accepted one are
 * dropped. Which picker opens depends on the device API level.
 */
package app.adapter;

import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.video.dorralio.activity.EditMagicalVideoActivity;

import java.util.Objects;

public class ImagePickClickListener implements View.OnClickListener {
    public final ImageSelectionAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        ImageSelectionAdapter imageAdapter = this.adapter;
        int position = this.position;

        EditMagicalVideoActivity editMagicalVideoActivity = (EditMagicalVideoActivity) imageAdapter.context;
        Objects.requireNonNull(editMagicalVideoActivity);

        // Ignore taps that come within 1.5 s of the previous one
        if (SystemClock.elapsedRealtime() - editMagicalVideoActivity.lastTapTime < 1500) return;
        // The time is recorded before the launch, so a launch that fails still blocks taps for the
        // next 1.5 s.
        editMagicalVideoActivity.lastTapTime = SystemClock.elapsedRealtime();

        editMagicalVideoActivity.imageIndex = position;

        int i = Build.VERSION.SDK_INT;
        try {
            // API level 30 and above use the Photo Picker contract through the activity's
            // registered launcher; older devices fall back to an ACTION_PICK intent on external
            // images.
            if (i >= 30) {
                ActivityResultLauncher<PickVisualMediaRequest> activityLauncher = editMagicalVideoActivity.activityResultLauncher;
                ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly =
                        ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
                activityLauncher.launch(request, null);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setFlags(3);
                editMagicalVideoActivity.startActivityForResult(intent, 1001);
            }
        } catch (Exception ignored) {
        }
    }

    public ImagePickClickListener(ImageSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
