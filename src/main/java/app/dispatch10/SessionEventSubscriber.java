/*
 * Braze event subscriber that forwards events, together with the stored s0_2 manager, to one of
 * two s0_2.a overloads.
 */
package app.dispatch10;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.t_2;
import com.braze.managers.s0_2;

public final class SessionEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final s0_2 manager;

    public SessionEventSubscriber(s0_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts to q_2 and every other kind casts to t_2; an event of the wrong
                // class throws ClassCastException.
                s0_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            default:
                s0_2.a(this.manager, (t_2) obj);
                return;
        }
    }
}
