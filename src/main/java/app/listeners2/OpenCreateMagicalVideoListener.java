/*
 * Ad-dismiss listener that starts CreateMagicalVideoActivity from the owner of the wrapped
 * create-video click listener, passing an "ispurchase" flag. The userData argument is ignored.
 */
package app.listeners2;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import config.AppConfig;
import app.ads.AdDismissListener;

public final class OpenCreateMagicalVideoListener
    implements AdDismissListener {
  /**
   * Only the owner of this click listener is used, as the context that launches the new activity.
   */
  public final AdditionalActivity.CreateVideoClickListener target;

  public OpenCreateMagicalVideoListener(AdditionalActivity.CreateVideoClickListener target) {
    this.target = target;
  }

  @Override
  public final void onComplete(String userData) {
    AdditionalActivity.CreateVideoClickListener activity = (AdditionalActivity.CreateVideoClickListener) target;

    // The "ispurchase" extra carries AppConfig.adsDisabled as read when this runs, not when the
    // listener was built.
    activity.owner.startActivity(
        new Intent(activity.owner, CreateMagicalVideoActivity.class)
            .putExtra("ispurchase", AppConfig.adsDisabled));
  }

}
