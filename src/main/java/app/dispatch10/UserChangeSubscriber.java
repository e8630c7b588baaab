/*
 * Braze event subscriber that forwards each event, together with the stored h_2 manager, to the
 * h_2.a overload for the event class set by kind. Because kind is final, an instance expects the
 * same event class for its whole life.
 */
package app.dispatch10;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class UserChangeSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.managers.h_2 manager;

    public UserChangeSubscriber(com.braze.managers.h_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        // Kinds 0 to 3 expect q_2, c_2, b_2 and BrazeUserChangeEvent, and any other kind expects
        // d_2. An event of the wrong class throws ClassCastException, while null passes through to
        // the overload.
        switch (this.kind) {
            case 0:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            case 1:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.c_2) obj);
                return;
            case 2:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.b_2) obj);
                return;
            case 3:
                com.braze.managers.h_2.a(this.manager, (BrazeUserChangeEvent) obj);
                return;
            default:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.d_2) obj);
                return;
        }
    }
}
