/*
 * Runs a screen change when an AdDismissListener completion arrives, using kind to decide what
 * target is cast to and what it starts. The cast happens inside onComplete, so a target of the
 * wrong type for its kind throws ClassCastException only when the callback fires, not at
 * construction. The string argument is never read.
 */
package app.listeners;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListActivity;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;
import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import config.AppConfig;

import app.ads.AdDismissListener;

public final class ActionDispatcher implements AdDismissListener {

    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

	@Override
	public void onComplete(String str) {
		switch (kind) {
			case 0: {
				ActivitySongCreateSongwithName.CreateVideoClickListener obj = (ActivitySongCreateSongwithName.CreateVideoClickListener) target;
				// AppConfig.adsDisabled is read when the callback runs, so the launched screen
				// gets its value at that moment, not at the time this dispatcher was built.
				obj.outer.startActivity(new Intent(obj.outer, CreateMagicalVideoActivity.class).putExtra("ispurchase", AppConfig.adsDisabled));
				break;
			}
            case 1: {
                ActivityInappSongPlayer.MySongsClickListener obj = (ActivityInappSongPlayer.MySongsClickListener) target;
				obj.outer.startActivity(new Intent(obj.outer, ActivitySongMySong.class));
				// Finishing the outer activity right after the launch takes it off the back stack,
				// so Back from the new screen does not return to it.
				obj.outer.finish();
				break;
			}
			// Every kind other than 0 or 1 lands here, so for any such kind target must be a
			// MainHomeActivity.
			default: {
				MainHomeActivity activity = (MainHomeActivity) target;
				activity.startActivity(new Intent(activity, StickerPackListActivity.class));
				break;
			}
		}
	}
}
