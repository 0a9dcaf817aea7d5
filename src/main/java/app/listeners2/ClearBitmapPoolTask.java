/*
 * Runnable that clears the disk cache of the activity's Glide instance. It has to run on a
 * background thread, and on the main thread it throws IllegalArgumentException before anything is
 * cleared.
 */
package app.listeners2;

import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;

import com.bumptech.glide.util.Util;

public class ClearBitmapPoolTask implements Runnable {
  public final MainHomeActivity activity;

  @Override public void run() {
    // Clears Glide's disk cache.
    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(
        activity);
    // Glide.get has already run above, so Glide is initialised even when the thread check then
    // throws.
    if (!Util.isOnBackgroundThread()) {
      throw new IllegalArgumentException("You must call this method on a background thread");
    }
    glide.clearDiskCache();
  }

  public ClearBitmapPoolTask(MainHomeActivity activity) {
    this.activity = activity;
  }
}
