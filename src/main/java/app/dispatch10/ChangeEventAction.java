/*
 * Defers passing a stored o_2 event to one of two Braze static methods, chosen by kind.
 */
package app.dispatch10;

import com.braze.managers.y_2;
import functions.Function0;

public final class ChangeEventAction implements Function0 {
    public final com.braze.events.internal.o_2 event;
    public final int kind;

    public ChangeEventAction(com.braze.events.internal.o_2 event, int i) {
        this.kind = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 goes to y_2.a and any other kind goes to g_2.a; the method's return value is
            // passed back.
            case 0:
                return y_2.a(this.event);
            default:
                return com.braze.requests.framework.g_2.a(this.event);
        }
    }
}
