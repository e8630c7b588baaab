/*
 * Callback that draws WaitTimeIcon for a fixed duration; the flags argument is ignored.
 */
package rules;

import tm.A_2;

import waittime.WaitTimeBannerKt;

public final class DurationComposableLambda implements Im.n_2 {
    public final long $durationMs;

    public DurationComposableLambda(long durationMs, int flags) {
        this.$durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).getClass();
        int changed = A0.c_2.C(1);
        WaitTimeBannerKt.WaitTimeIcon(this.$durationMs, composer, changed);
        return A_2.a;
    }
}
