/*
 * Defers one of five static calls on a stored event object until invoked, returning that call's
 * result unchanged.
 */
package app.braze;

import com.braze.triggers.actions.c_2;
import com.braze.triggers.managers.f_2;

import functions.Function0;

public final class EventTriggerLambda implements Function0 {

    public final int kind;
    public final com.braze.triggers.events.b_2 event;

    public EventTriggerLambda(com.braze.triggers.events.b_2 event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to c_2.c and c_2.d, kinds 2 and 3 go to f_2.b and f_2.c, and any other
        // value, negatives included, goes to f_2.e.
        switch (this.kind) {
            case 0:
                return c_2.c(this.event);
            case 1:
                return c_2.d(this.event);
            case 2:
                return f_2.b(this.event);
            case 3:
                return f_2.c(this.event);
            default:
                return f_2.e(this.event);
        }
    }
}
