/*
 * Stateless strategy that always wraps the pair in a new CacheRemovalTask.
 */
package cache.policy;

import Z3.j_2;

import app.drawables.AnimatableImageTarget;

public final class DefaultCacheStrategy implements CacheStrategy {
    @Override
    public final CacheTask create(AnimatableImageTarget target, j_2 request) {
        return new CacheRemovalTask(target, request);
    }

    /**
     * Since there is no state, any two instances are equal and share the class's hash.
     */
    public final boolean equals(Object obj) {
        return obj instanceof DefaultCacheStrategy;
    }

    public final int hashCode() {
        return DefaultCacheStrategy.class.hashCode();
    }
}
