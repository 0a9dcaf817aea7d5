package ads.render;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

import settings.SettingsRegistry;
import ui.Dispatch;

/**
 * Gates per-frame callbacks by elapsed surface timestamp time.
 *
 * <p>{@link #onSurfaceUpdated} reads the current frame timestamp from the surface
 * and only invokes the listener callback when the delta since the last <b>accepted</b>
 * callback meets or exceeds the configured minimum interval.</p>
 *
 * <p>The first frame is <b>always</b> delivered. Listener callbacks are posted
 * through a handler rather than invoked directly.</p>
 */
public final class FrameThrottler {

    public final long minIntervalNs;
    public long lastTimestamp;
    public boolean firstFrame;

    public FrameThrottler() {
        // The interval is read in milliseconds from the settings.
        this.minIntervalNs = TimeUnit.MILLISECONDS.toNanos(
                ((Long) SettingsRegistry.instance.flagReader.read(Flags.FRAME_INTERVAL_MS)).longValue());
        // The first frame skips the delta check, since lastTimestamp has no real value yet.
        this.firstFrame = true;
    }

    public final void onSurfaceUpdated(SurfaceTexture surface, FrameListener listener) {
        if (listener == null) {
            // Returns before reading the timestamp, so throttle state is left unchanged.
            return;
        }
        long timestamp = surface.getTimestamp();
        if (!this.firstFrame) {
            long delta = timestamp - this.lastTimestamp;
            // The delta is measured from the last delivered frame. With a 33 ms interval and
            // frames at 0, 20 and 40 ms, 20 is dropped and 40 is delivered. Because of abs, a
            // backward jump of at least the interval is also delivered. An interval of 0 passes
            // every frame.
            if (Math.abs(delta) < this.minIntervalNs) {
                return;
            }
        }
        this.firstFrame = false;
        this.lastTimestamp = timestamp;
        // Notify the listener through the handler.
        Dispatch.handler.post(new ListenerCallback(listener, 1));
    }
}
