// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (the library is not served):
// hands the arguments on to the system's `ffmpeg` binary (Debian package ffmpeg) in a background
// thread and gives its exit code to the callback on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";
    private static final AtomicLong nextId = new AtomicLong(3000);

    /** Starts ffmpeg with the arguments; returns the execution id at once. */
    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long executionId = nextId.getAndIncrement();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(arguments);
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.apply(executionId, returnCode);
                        }
                    });
                }
            }
        }, "ffmpeg-" + executionId);
        thread.start();
        return executionId;
    }

    /** Runs ffmpeg with the arguments and waits; returns its exit code (1 if it can't be started). */
    private static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.binary", "ffmpeg"));
        command.add("-nostdin");
        command.add("-hide_banner");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            int returnCode = process.waitFor();
            if (returnCode != 0) {
                String text = output.toString("UTF-8");
                Log.w(TAG, "ffmpeg " + command + " failed with " + returnCode + ":\n"
                        + text.substring(Math.max(0, text.length() - 2000)));
            }
            return returnCode;
        } catch (Exception e) {
            Log.w(TAG, "ffmpeg could not run", e);
            return 1;
        }
    }
}
