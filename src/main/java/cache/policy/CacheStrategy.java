/*
 * Factory contract that turns a target and a request into a runnable task; DEFAULT returns a
 * CacheRemovalTask for every pair.
 */
package cache.policy;

import Z3.j_2;

import app.drawables.AnimatableImageTarget;

public interface CacheStrategy {
    public static final DefaultCacheStrategy DEFAULT = new DefaultCacheStrategy();

    CacheTask create(AnimatableImageTarget animatableImageTarget, j_2 imageRequest);
}
