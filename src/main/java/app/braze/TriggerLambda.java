/*
 * Defers a static call on a stored c_2 instance and returns its result when invoked.
 */
package app.braze;

import com.braze.triggers.actions.c_2;

import functions.Function0;

public final class TriggerLambda implements Function0 {

    public final int kind;
    public final c_2 trigger;

    public TriggerLambda(c_2 trigger, int kind) {
        this.kind = kind;
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls c_2.a; any other kind, including negatives, calls c_2.b.
        switch (this.kind) {
            case 0:
                return c_2.a(this.trigger);
            default:
                return c_2.b(this.trigger);
        }
    }
}
