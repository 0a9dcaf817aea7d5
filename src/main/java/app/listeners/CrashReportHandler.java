package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesList;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongSelectSong;
import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.video.dorralio.activity.PreviewVideoActivity;

import java.io.File;
import java.util.Objects;

import kd.h0_2;

import x6.z_2;

import app.ads.AdDismissListener;

import ub.a_2;
import ub.g_2;

public final class CrashReportHandler implements a_2,
	AdDismissListener {

    public final Object target;

    public CrashReportHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

	@Override
	public Object l(g_2 task) {
		h0_2 obj = (h0_2)target;
		Objects.requireNonNull(obj);
		final boolean success;
		if (task.r()) {
			// The storage client successfully enqueued the crash data. Delete the
			// corresponding event file.
			kd.y_2 report = (kd.y_2) task.n();
			z_2 logger = z_2.U;
			logger.i(
					"Crashlytics report successfully enqueued to DataTransport: " + report.c());
			File reportFile = report.b();
			if (reportFile.delete()) {
				logger.i("Deleted report file: " + reportFile.getPath());
			} else {
				logger.t("Crashlytics could not delete report file: " + reportFile.getPath());
			}
			success = true;
		} else {
			// The storage client could not enqueue the crash data.
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
					task.m());
			success = false;
		}

		return success;
	}

	@Override
	public void onComplete(String str) {
		switch (kind) {
			case 0: {
				ActivitySongSelectSong.RecordOptions.RecordClickListener obj = (ActivitySongSelectSong.RecordOptions.RecordClickListener) target;
				Objects.requireNonNull(obj);
				String editorClass;
				try {
					editorClass = "com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivityRingdroidEdit";
					Intent _in = new Intent("android.intent.action.EDIT", Uri.parse("record"));
					_in.putExtra("was_get_content_intent", true);
					_in.setClassName(obj.parent.outer.getPackageName(), editorClass);

					obj.parent.outer.startActivityForResult(_in, 1);
				} catch (Exception e) {

				}

				return;
			}
			case 1: {
				AdditionalActivity.QuotesClickListener obj = (AdditionalActivity.QuotesClickListener) target;
				Objects.requireNonNull(obj);
				Intent i = new Intent(obj.outer, ActivityQuotesList.class);
				obj.outer.startActivity(i);
				return;
			}
			default: {
				PreviewVideoActivity obj = (PreviewVideoActivity) target;
				obj.applyEffect(obj.effect);
				return;
			}
		}
	}
}
