/*
 * Runnable that must be run on the main thread, in contrast to ClearBitmapPoolTask, which requires
 * a background thread.
 */
package app.listeners2;

import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;

import com.bumptech.glide.util.Util;

/**
 * Clears Glide's memory cache, bitmap pool and array pool.
 */
public class ClearGlideCacheTask implements Runnable {
  public final MainHomeActivity activity;

  @Override public void run() {
    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(
        activity);

    // Throws if the current thread is not the main thread, so this task has to be posted to the UI
    // thread.
    Util.assertMainThread();
    glide.clearMemory();
  }

  public ClearGlideCacheTask(MainHomeActivity activity) {
    this.activity = activity;
  }
}
