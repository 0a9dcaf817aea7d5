/*
 * One class used both as an ad-dismiss listener and as a Task success continuation, with an
 * untyped target. onComplete treats the target as ActivityMyDownload and opens ActivitySongMySong
 * from it. then treats the target as a remote-config fetch response and returns an already
 * completed task holding it. Each instance must be built with the target type matching its role.
 */
package app.listeners2;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.Home.ActivityMyDownload;

import app.ads.AdDismissListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class OpenMySongListener implements AdDismissListener, SuccessContinuation {
  /**
   * Its runtime type decides which of the two methods can run without ClassCastException.
   */
  public final Object target;

  public OpenMySongListener(Object target) {
    this.target = target;
  }

  @Override
  public void onComplete(String userData) {
    // userData is not read; only the activity is needed to start the next screen.
    ActivityMyDownload activity = (ActivityMyDownload) target;

    int tag = ActivityMyDownload.DEFAULT_TYPE;
    Intent intent = new Intent(activity, ActivitySongMySong.class);
    activity.startActivity(intent);
  }

  /**
   * Ignores the stored value and completes with the wrapped fetch response.
   */
  @Override
  public Task then(Object v) {
    ConfigFetchHandler.FetchResponse target =
        (ConfigFetchHandler.FetchResponse) this.target;

    // The cast still runs, so a value of any other type throws ClassCastException and fails the
    // continued task.
    ConfigContainer value = (ConfigContainer) v;
    return Tasks.forResult(target);
  }

}
