/*
 * Ad-dismiss listener that opens ActivityOutput for one wallpaper from the owning activity's list.
 * It sends a fixed title, the wallpaper file's absolute path and a "from" marker of "00".
 */
package app.listeners2;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.ActivityOutput;
import com.talnedor.songmaker.UI.Activity.Home.AdGatedClickListener;

import app.ads.AdDismissListener;

public final class OpenOutputListener
    implements AdDismissListener {
  public final AdGatedClickListener parent;
  /**
   * The position is captured at construction and read only when onComplete runs.
   */
  public final int index;

  public OpenOutputListener(AdGatedClickListener parent, int index) {
    this.parent = parent;
    this.index = index;
  }

  @Override
  public final void onComplete(String uid) {
    AdGatedClickListener parent = this.parent;
    int i = this.index;

    Intent intent = new Intent(parent.owner.activity, ActivityOutput.class);
    intent.putExtra("name", "Birthday Images");
    // The index must still be valid in wallpapers when this runs; if the list changed after the
    // listener was built, a different item may be opened or the call may throw.
    intent.putExtra("file", parent.owner.activity
        .wallpapers.get(i)
        .getFile().getAbsolutePath());
    intent.putExtra("from", "00");

    parent.owner.activity.startActivity(intent);

  }
}
