/*
 * Writes an argument list to the debug log as one command line.
 */
package log;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/** Logs an ffmpeg command line. */
public class CommandLogger {

    public void logCommand(List<String> arguments) {
        // Arguments are joined with single spaces and not quoted, so one argument that contains
        // spaces reads as several.
        Log.d("CommandLogger", "ffmpeg " + TextUtils.join(" ", arguments));
    }
}
