/*
 * On an AdDismissListener completion, starts one of two screens chosen by kind from the outer
 * field of the listener object held in target. Target is cast only inside onComplete, and the
 * string argument is never read.
 */
package app.listeners;

import android.content.Intent;

import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongPlayer;
import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import app.ads.AdDismissListener;

public final class WindowInsetsDispatcher implements AdDismissListener {

    public final Object target;

    public WindowInsetsDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

	@Override
	public void onComplete(String str) {
		switch (kind) {
			case 0: {
				ActivitySongPlayer.CreateVideoClickListener obj = (ActivitySongPlayer.CreateVideoClickListener) target;
				// This launch carries no extras, unlike the CreateMagicalVideoActivity start in
				// ActionDispatcher, which adds the ispurchase flag.
				obj.outer.startActivity(new Intent(obj.outer, CreateMagicalVideoActivity.class));
				return;
			}
			// Any kind other than 0 lands here, so target must then be an
			// AdditionalActivity.GreetingsClickListener.
			default: {
				AdditionalActivity.GreetingsClickListener obj = (AdditionalActivity.GreetingsClickListener) target;
				Intent i = new Intent(obj.outer, ActivityBdayGreetingSelectFrame.class);
				// The fixed extras position 1 and mode 2 are passed to
				// ActivityBdayGreetingSelectFrame on every launch from this path.
				i.putExtra("position", 1);
				i.putExtra("mode", 2);
				obj.outer.startActivity(i);
				return;
			}
		}
	}
}
