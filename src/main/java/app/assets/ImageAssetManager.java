/*
 * Holds the image assets of an animation by id, the folder they live in and an optional delegate.
 * It also keeps the application context of the View behind the callback, and stores decoded
 * bitmaps into the shared assets under one lock.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public class ImageAssetManager {
  public static final Object LOCK = new Object();
  public final Context context;
  public final String imageFolder;
  public ImageAssetDelegate delegate;
  public final Map<String, LottieImageAsset> images;

  public ImageAssetManager(Drawable.Callback callback, String imageAssetsFolder, ImageAssetDelegate delegate,
      Map<String, LottieImageAsset> images) {
    // A non-empty folder always ends with a slash, so "images" becomes "images/" while "images/"
    // is kept as is; a null or empty folder stays unchanged.
    if (!TextUtils.isEmpty(imageAssetsFolder)
        && imageAssetsFolder.charAt(imageAssetsFolder.length() - 1) != '/') {
      imageAssetsFolder += '/';
    }
    this.imageFolder = imageAssetsFolder;

    this.images = images;
    this.delegate = delegate;
    // The application context is used rather than the View's own, and a non-View callback leaves
    // context null.
    context = !(callback instanceof View) ? null : ((View) callback).getContext().getApplicationContext();
  }


  /**
   * LOCK is static, so every instance serialises on it; an id missing from images makes get return
   * null and the call throw NullPointerException. The same bitmap that was passed in is returned.
   */
  public final Bitmap putBitmap(String id, Bitmap bitmap) {
    synchronized (LOCK) {
      images.get(id).setBitmap(bitmap);
      return bitmap;
    }
  }

}
