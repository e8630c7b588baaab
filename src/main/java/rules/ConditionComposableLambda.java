/*
 * Two-argument callback that draws one of two wait-time views, chosen by the kind each constructor
 * fixes. Kind 0 passes the timer, a String and the timeout to WaitTimeText. Kind 1 passes the
 * timer, the timeout and an I0.d_2 to WaitTimeContainer. Both branches forward the composer and
 * $changed | 1 through A0.c_2.C.
 */
package rules;

import tm.A_2;

import waitcontainer.WaitTimeContainerKt;

import waittime.WaitTimeBannerKt;

public final class ConditionComposableLambda implements Im.n_2 {
    public final int kind;
    public final long $timerMs;
    public final long $timeoutMs;
    /**
     * Holds a String for kind 0 and an I0.d_2 for kind 1. invoke casts it to match, so the two
     * constructors must not be mixed up.
     */
    public final Object $content;
    public final int $changed;

    public ConditionComposableLambda(long timerMs, String content, long timeoutMs, int changed) {
        this.kind = 0;
        this.$timerMs = timerMs;
        this.$content = content;
        this.$timeoutMs = timeoutMs;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // The low bit is forced on: $changed 4 becomes 4 | 1 = 5 before A0.c_2.C.
                int changed = A0.c_2.C(this.$changed | 1);
                WaitTimeBannerKt.WaitTimeText(this.$timerMs, (String) this.$content, this.$timeoutMs, composer, changed);
                return A_2.a;
            default:
                A0.m composer2 = (A0.m) obj;
                ((Integer) obj2).getClass();
                int changed2 = A0.c_2.C(this.$changed | 1);
                I0.d_2 content = (I0.d_2) this.$content;
                WaitTimeContainerKt.WaitTimeContainer(this.$timerMs, this.$timeoutMs, content, composer2, changed2);
                return A_2.a;
        }
    }

    /**
     * Takes the timeout before the content, unlike the kind-0 constructor.
     */
    public ConditionComposableLambda(long timerMs, long timeoutMs, I0.d_2 content, int changed) {
        this.kind = 1;
        this.$timerMs = timerMs;
        this.$timeoutMs = timeoutMs;
        this.$content = content;
        this.$changed = changed;
    }
}
