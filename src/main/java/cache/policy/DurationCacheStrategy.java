/*
 * Chooses how a result reaches the target. A q_2 request whose c is not g_2.MEMORY_CACHE gets a
 * DurationCacheTask carrying the configured duration. Every other request gets a CacheRemovalTask
 * that sets the drawable directly.
 */
package cache.policy;

import cache.task.DurationCacheTask;

import Q3.g_2;

import app.drawables.AnimatableImageTarget;

import Z3.j_2;
import Z3.q_2;

public final class DurationCacheStrategy implements CacheStrategy {
    public final int durationMillis;

    public DurationCacheStrategy(int durationMillis) {
        this.durationMillis = durationMillis;
        // Zero and negative durations are rejected; for example, 0 throws
        // IllegalArgumentException.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final CacheTask create(AnimatableImageTarget target, j_2 request) {
        if (!(request instanceof q_2)) {
            return new CacheRemovalTask(target, request);
        }
        // Results served from the memory cache are shown without the timed task.
        if (((q_2) request).c == g_2.MEMORY_CACHE) {
            return new CacheRemovalTask(target, request);
        }
        return new DurationCacheTask(target, request, this.durationMillis);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DurationCacheStrategy) && this.durationMillis == ((DurationCacheStrategy) obj).durationMillis);
    }

    public final int hashCode() {
        // The hash is the constant Boolean.hashCode(false), which is 1237, plus 31 times the
        // duration; for example, 200 gives 1237 + 6200 = 7437. Equal durations give equal hashes,
        // which matches equals.
        int iHashCode = Boolean.hashCode(false);
        return iHashCode + (this.durationMillis * 31);
    }
}
