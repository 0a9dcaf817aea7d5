/*
 * Keeps two font caches, one keyed by a pair and one by name, along with the AssetManager that
 * fonts would be read from. The AssetManager comes from the context of the View behind the
 * drawable callback, and ".ttf" is the default extension.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

public class FontAssetManager {
  /**
   * A single pair instance owned by this manager, separate from the keys stored in fontsByKey.
   */
  public final MutablePair lookupKey = new MutablePair();
  public final Map<MutablePair, Typeface> fontsByKey = new HashMap<>();
  public final Map<String, Typeface> fontsByName = new HashMap<>();
  public final AssetManager assets;
  public String extension = ".ttf";

  public FontAssetManager(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      // A callback that is not a View gives no context, so assets stays null and any later use of
      // it must allow for that.
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }

}
