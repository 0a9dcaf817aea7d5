package app.listeners;

import a8.u_2;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongCreateSongwithName;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListActivity;
import com.talnedor.songmaker.UI.Activity.Birthdaysongonline.ActivityInappSongPlayer;
import com.talnedor.songmaker.UI.Activity.Home.MainHomeActivity;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import config.AppConfig;

import ie.i0_2;

import app.ads.AdDismissListener;

import ub.c_2;
import ub.g_2;

public final class ActionDispatcher implements u_2.b_2, c_2,
	AdDismissListener {

    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

	@Override
	public Object apply(Object input) {
		final SQLiteDatabase db = (SQLiteDatabase) input;
		u_2 obj = (u_2)target;
		db.compileStatement("DELETE FROM log_event_dropped").execute();

		// Set last_metrics_upload_ms in the global table to the current time.
		String updateString =
				"UPDATE global_log_event_state SET last_metrics_upload_ms="
						+ obj.z.a();
		db.compileStatement(updateString).execute();
		return null;
	}

	@Override
	public void onComplete(String str) {
		switch (kind) {
			case 0: {
				ActivitySongCreateSongwithName.CreateVideoClickListener obj = (ActivitySongCreateSongwithName.CreateVideoClickListener) target;
				obj.outer.startActivity(new Intent(obj.outer, CreateMagicalVideoActivity.class).putExtra("ispurchase", AppConfig.adsDisabled));
				break;
			}
            case 1: {
                ActivityInappSongPlayer.MySongsClickListener obj = (ActivityInappSongPlayer.MySongsClickListener) target;
				obj.outer.startActivity(new Intent(obj.outer, ActivitySongMySong.class));
				obj.outer.finish();
				break;
			}
			default: {
				MainHomeActivity activity = (MainHomeActivity) target;
				activity.startActivity(new Intent(activity, StickerPackListActivity.class));
				break;
			}
		}
	}

	@Override
	public void b(g_2 task) {
		i0_2.b((Intent) target);
	}
}
