/*
 * Counts down on the main thread by reposting one Runnable through a Handler. The time left comes
 * from an end time on elapsedRealtime, so late posts do not skew it. pause stores the remaining
 * time and resume rebuilds endTime from it. start resets to total, while cancel and stop drop
 * pending ticks without calling onFinish.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

// A countdown that can be paused and resumed: onTick every tick (the first at once), onFinish when total has run out.
public abstract class CountdownTimer {
    public final long total;
    public final long tick;
    public final boolean runAtStart;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long remaining;
    public long endTime;
    public boolean running;
    public boolean paused;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
                return;
            }
            onTick(left);
            if (running) {
                // The next tick never passes the end. With tick 1000 and 300 ms left, it posts
                // after 300 ms, and that run finds left <= 0 and finishes.
                handler.postDelayed(this, Math.min(tick, left));
            }
        }
    };

    // runAtStart false: start() leaves the countdown paused until resume().
    public CountdownTimer(long total, long tick, boolean runAtStart) {
        this.total = total;
        this.tick = tick;
        this.runAtStart = runAtStart;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        // Cancelling first drops any pending step, so two loops never post at the same time.
        cancel();
        remaining = total;
        paused = !runAtStart;
        if (!paused) {
            run();
        }
    }

    public void run() {
        endTime = SystemClock.elapsedRealtime() + remaining;
        running = true;
        // The first tick is queued, not run inline, so onTick is never called from inside start or
        // resume.
        handler.post(step);
    }

    public void pause() {
        if (running) {
            // Saves the time still left, so resume continues from it and not from total.
            remaining = endTime - SystemClock.elapsedRealtime();
            running = false;
            paused = true;
            handler.removeCallbacks(step);
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            run();
        }
    }

    public void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(step);
    }

    public void stop() {
        cancel();
    }
}
