/*
 * Holds a fixed initial delay and a maximum delay that can still be changed, with default,
 * explicit and copying constructors.
 */
package routing;

public final class DelayPolicy {
    public final long initialDelay;
    public long maxDelay;

    public DelayPolicy() {
        // Defaults initialDelay to 60 and maxDelay to zj.g_2.i.
        this(60L, zj.g_2.i);
    }

    public DelayPolicy(long initialDelay, long maxDelay) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }

    public DelayPolicy(DelayPolicy delayPolicy) {
        this(delayPolicy.initialDelay, delayPolicy.maxDelay);
    }

    // The extra int is ignored.
    public DelayPolicy(long initialDelay, long maxDelay, int flags) {
        this(initialDelay, maxDelay);
    }
}
