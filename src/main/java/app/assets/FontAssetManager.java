package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import d3.Logger;

import java.util.HashMap;
import java.util.Map;

import w2.MutablePair;

public class FontAssetManager {
  public final MutablePair lookupKey = new MutablePair(0);
  public final Map<MutablePair, Typeface> fontsByKey = new HashMap<>();
  public final Map<String, Typeface> fontsByName = new HashMap<>();
  public final AssetManager assets;
  public String extension = ".ttf";

  /**
   * Without a View host there is no Context to read assets from, so assets stays null and only a
   * warning is logged.
   */
  public FontAssetManager(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      Logger.warning("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    assets = ((View) callback).getContext().getAssets();
  }

}
