/*
 * Captures three long values and, when invoked, passes them in start, end, now order to one of two
 * Braze static methods.
 */
package app.dispatch10;

import functions.Function0;

public final class TriggerEvaluationAction implements Function0 {
    public final int kind;
    public final long end;
    public final long now;
    public final long start;

    /**
     * The constructor takes start, end and now in that order. Because all three are long, the
     * compiler cannot catch swapped arguments at a call site.
     */
    public TriggerEvaluationAction(long start, long end, long now, int i) {
        this.kind = i;
        this.start = start;
        this.end = end;
        this.now = now;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 uses n_2.a; any other kind uses the c_2.a in triggers.managers.
                return com.braze.managers.n_2.a(this.start, this.end, this.now);
            default:
                return com.braze.triggers.managers.c_2.a(this.start, this.end, this.now);
        }
    }
}
