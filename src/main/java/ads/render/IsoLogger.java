/*
 * Sends debug messages to the Android log under the "isoparser" tag, each prefixed with the
 * construction-time string and a colon. String.valueOf turns a null part into "null".
 */
package ads.render;

import android.util.Log;

public final class IsoLogger extends BaseLogger {
    public final String str;

    public IsoLogger(String str) {
        super(6);
        this.str = str;
    }

    @Override
    public final void log(String str) {
        String valueOf = String.valueOf(this.str);
        String valueOf2 = String.valueOf(str);
        StringBuilder sb = new StringBuilder(valueOf.length() + 1 + valueOf2.length());
        sb.append(valueOf);
        sb.append(":");
        sb.append(valueOf2);
        Log.d("isoparser", sb.toString());
    }
}
