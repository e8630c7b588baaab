/*
 * Collects latency samples in microseconds, tracking count, minimum and maximum over a window.
 * Callers bracket work with start() and close(), or pass a start time to recordSince or a latency
 * to record. Statistics are logged every 50 samples, and the window restarts after 500 samples or
 * after a gap of one second or more.
 */
package app.statements.ui;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class FrameTimer implements Closeable, AutoCloseable {
    public static final HashMap CACHE = new HashMap<>();
    public int count;
    public long startTime;
    public long lastTime;
    /**
     * Min and max start at the int extremes, so the first recorded latency replaces both.
     */
    public long minValue = Integer.MAX_VALUE;
    public long maxValue = Integer.MIN_VALUE;

    public FrameTimer(String baseTag) {
    }

    public void start() {
        startTime = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    @Override
    public void close() {
        // A zero start time means start() has not run since construction or the last reset, so
        // once record has reset the window, each close() needs a fresh start().
        if (startTime == 0L) throw new IllegalStateException("Did you forget to call start()?");
        recordSince(startTime);
    }

    public void recordSince(long i) {
        record((SystemClock.elapsedRealtimeNanos() / 1000L) - i);
    }

    public void record(long latency) {
        // Dividing elapsedRealtimeNanos by 1000 gives microseconds, the unit of every stored time
        // and of the one-second gap test of 1,000,000.
        long now = SystemClock.elapsedRealtimeNanos() / 1000;
        // Start over when more than a second passed since the last sample.
        if (lastTime != 0L && now - lastTime >= 1000000) {
            count = 0;
            startTime = 0L;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
        lastTime = now;
        count++;
        minValue = Math.min(minValue, latency);
        maxValue = Math.max(maxValue, latency);
        // Samples 50, 100 and later multiples of 50 log; at 500 the log runs first and the window
        // then resets, so sample 501 counts as 1.
        if (count % 50 == 0) {
            Locale locale = Locale.US;
            FrameLogger.logStats();
        }
        if (count % 500 == 0) {
            count = 0;
            startTime = 0L;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
    }
}
