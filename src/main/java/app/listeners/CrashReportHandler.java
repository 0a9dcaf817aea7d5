/*
 * Acts on an AdDismissListener completion by choosing, from kind, one of three actions on target:
 * start an editor activity for a result, open a quotes list, or reapply a video effect. Target is
 * cast only when onComplete runs, and the string argument is ignored.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesList;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongSelectSong;
import com.talnedor.songmaker.UI.Activity.Home.AdditionalActivity;
import com.video.dorralio.activity.PreviewVideoActivity;

import java.util.Objects;

import app.ads.AdDismissListener;

public final class CrashReportHandler implements AdDismissListener {

    public final Object target;

    public CrashReportHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;

	@Override
	public void onComplete(String str) {
		switch (kind) {
			case 0: {
				ActivitySongSelectSong.RecordOptions.RecordClickListener obj = (ActivitySongSelectSong.RecordOptions.RecordClickListener) target;
				// A null target passes the cast, so this check makes it fail right away with
				// NullPointerException rather than deeper in the intent code.
				Objects.requireNonNull(obj);
				String editorClass;
				try {
					editorClass = "com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivityRingdroidEdit";
					// An EDIT action with the data Uri "record" plus the was_get_content_intent
					// flag is set up here, then made explicit with setClassName so it resolves
					// only to the named class in this app's own package.
					Intent intent = new Intent("android.intent.action.EDIT", Uri.parse("record"));
					intent.putExtra("was_get_content_intent", true);
					intent.setClassName(obj.parent.outer.getPackageName(), editorClass);

					// Request code 1 is what the parent's outer activity sees in its result
					// callback. Any exception while building or starting the intent is dropped,
					// and nothing is launched.
					obj.parent.outer.startActivityForResult(intent, 1);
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
				// The activity's own current effect field is passed back into applyEffect, so this
				// reapplies whatever effect is already selected.
				obj.applyEffect(obj.effect);
				return;
			}
		}
	}
}
