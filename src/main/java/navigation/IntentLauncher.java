/*
 * Holds an activity and a ready Intent and starts the Intent when the ad dismissal reports
 * completion. The subclasses here only build the Intent.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdDismissListener;

/** After an interstitial: starts the intent the screen made. */
public class IntentLauncher implements AdDismissListener {
    public final Activity activity;
    public final Intent intent;

    public IntentLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onComplete(String message) {
        // The message is ignored, and the same Intent object is started on every call.
        activity.startActivity(intent);
    }
}
