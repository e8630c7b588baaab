/*
 * Braze event subscriber that forwards each event, together with the stored m manager, to an m.a
 * overload chosen by kind and the event's type.
 */
package app.dispatch10;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.s_2;
import com.braze.events.internal.u_2;
import com.braze.events.internal.v_2;

public final class ManagerMessageSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.managers.m manager;

    public ManagerMessageSubscriber(com.braze.managers.m manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only null. Any non-null event throws ClassCastException before
                // the call, and null is then passed as s_2 to select that overload.
                if (obj != null) {
                    throw new ClassCastException();
                }
                com.braze.managers.m.a(this.manager, (s_2) null);
                return;
            case 1:
                // Kind 1 casts to u_2 and every other kind casts to v_2; an event of the wrong
                // type throws ClassCastException.
                com.braze.managers.m.a(this.manager, (u_2) obj);
                return;
            default:
                com.braze.managers.m.a(this.manager, (v_2) obj);
                return;
        }
    }
}
