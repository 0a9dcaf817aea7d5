// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.ExecuteCallback (the library is not served).
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    /** Called on the main thread when an execution ends; returnCode 0 means success. */
    void apply(long executionId, int returnCode);
}
