/*
 * Computes an absolute wall-clock time for the next attempt using doubling backoff, capped by
 * config values. The constructor starts at attempt 1, which gives the initial delay.
 */
package app.analytics4;

import preconditions.Checks;

public final class BackoffScheduler {
    public final ConfigSource host;
    public int attempt;
    public long nextTime;

    public BackoffScheduler(ConfigSource configSource) {
        this.host = configSource;
        this.attempt = 1;
        this.nextTime = computeNextTime();
    }

    public final long computeNextTime() {
        Checks.checkNotNull(this.host);
        long jLongValue = ((Long) BackoffConfig.initialDelay.get(null)).longValue();
        long jLongValue2 = ((Long) BackoffConfig.maxDelay.get(null)).longValue();
        // Double the delay for each earlier attempt, capped at the maximum
        for (int i = 1; i < this.attempt; i++) {
            // Example: initial 1000, max 5000, attempt 4. The delay goes 2000, 4000, then 8000 and
            // breaks, so Math.min yields 5000.
            jLongValue += jLongValue;
            if (jLongValue >= jLongValue2) {
                break;
            }
        }
        // Calling getClass on clock() only fails if it returned null. The added time comes from
        // System.currentTimeMillis.
        this.host.clock().getClass();
        return Math.min(jLongValue, jLongValue2) + System.currentTimeMillis();
    }
}
