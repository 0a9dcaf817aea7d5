/*
 * Runs once before the filter screen's photo view is drawn, when its measured size is known. It
 * stores the bitmap in sourceBitmap and the size in the one-element widthHolder and heightHolder
 * arrays on the activity. DelayedSetupTask reads sourceBitmap from there.
 */
package filters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;

/** Once the photo is laid out: keeps its shown size and its bitmap, which the filters are applied to. */
public class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FilterMainActivity activity;

    public ImagePreDrawListener(FilterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this run once, not before every frame.
        activity.placeHolderImage.getViewTreeObserver().removeOnPreDrawListener(this);
        Drawable drawable = activity.placeHolderImage.getDrawable();
        // Only a BitmapDrawable yields a bitmap; any other drawable leaves the fields unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            activity.sourceBitmap = bitmap;
            int width = activity.placeHolderImage.getMeasuredWidth();
            int height = activity.placeHolderImage.getMeasuredHeight();
            // An unmeasured view reports 0, so the bitmap's own size is used instead. For example,
            // a 0x0 view with an 800x600 bitmap records 800 and 600.
            activity.widthHolder[0] = width > 0 ? width : bitmap.getWidth();
            activity.heightHolder[0] = height > 0 ? height : bitmap.getHeight();
        }
        // Returning true lets this draw go ahead.
        return true;
    }
}
