/*
 * Braze event subscriber that forwards each triggered event, together with the stored manager, to
 * an overload of a0_2.a. Kind fixes which event class an instance expects, so each instance
 * handles one event type.
 */
package app.dispatch10;

import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;

public final class EventSubscriberAction implements IEventSubscriber {
    public final int kind;
    public final a0_2 manager;

    public EventSubscriberAction(a0_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        // Each cast selects an a0_2.a overload at compile time. An event of another class throws
        // ClassCastException, while null passes the cast.
        switch (this.kind) {
            case 0:
                a0_2.a(this.manager, (com.braze.events.internal.r_2) obj);
                return;
            case 1:
                a0_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            case 2:
                a0_2.a(this.manager, (com.braze.events.internal.k_2) obj);
                return;
            case 3:
                a0_2.a(this.manager, (com.braze.events.internal.j_2) obj);
                return;
            // Kind 4 and every unlisted value treat the event as d_2.
            default:
                a0_2.a(this.manager, (com.braze.events.internal.d_2) obj);
                return;
        }
    }
}
