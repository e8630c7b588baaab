/*
 * Makes an already-completed k_2 that also passes as a ScheduledFuture.
 */
package app.dispatch5;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends k_2 implements ScheduledFuture {
    public ImmediateScheduledFuture(final Object value, final int kind) {
        super(value, kind);
    }

    // Always orders before any other delayed item.
    @Override
    public final int compareTo(final Object o) {
        return -1;
    }

    @Override
    public final long getDelay(final TimeUnit timeUnit) {
        // The delay is zero in every time unit.
        return 0L;
    }
}
