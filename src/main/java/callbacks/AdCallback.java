/*
 * After the interstitial is dismissed, calls the activity's startExportActivity when kind is 5;
 * any other kind does nothing.
 */
package callbacks;

import app.ads.AdDismissListener;

import com.video.dorralio.utils.BaseActivity;

/** After the interstitial: kind 5 opens the export screen. */
public class AdCallback implements AdDismissListener {
    public final BaseActivity activity;
    public final int kind;

    public AdCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(String str) {
        if (kind == 5) {
            activity.startExportActivity();
        }
    }
}
