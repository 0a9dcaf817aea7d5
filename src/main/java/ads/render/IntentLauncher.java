/*
 * Reports a constant source id and produces results on a TaskRunner. produce() wraps this launcher
 * in a ResultTask and returns the future the executor gives back. The static helper asks a
 * PackageManager which activity would open a URI string with a VIEW intent.
 */
package ads.render;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import future.ResultFuture;

public final class IntentLauncher implements ResultSource {
    public final TaskRunner executor;
    public final Context context;

    @Override
    public final int getSourceId() {
        return 38;
    }

    public IntentLauncher(TaskRunner executor, Context context) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final ResultFuture produce() {
        ResultTask task = new ResultTask(this, 1);
        return executor.submit(task);
    }

    /**
     * Returns whatever resolveActivity returns, which is null when no activity matches.
     */
    public static ResolveInfo resolveViewActivity(PackageManager packageManager, String str) {
        return packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)), 65536);
    }
}
