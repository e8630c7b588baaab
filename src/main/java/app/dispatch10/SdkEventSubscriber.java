/*
 * Braze event subscriber that passes each triggered event to the y_2.a overload matching kind,
 * with the stored manager as the first argument.
 */
package app.dispatch10;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;
import com.braze.managers.y_2;

public final class SdkEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final y_2 manager;

    public SdkEventSubscriber(y_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 expect a0_2, b0_2 and o_2 events, and any other kind expects h_2.
                // An event of the wrong class throws ClassCastException at the cast.
                y_2.a(this.manager, (a0_2) obj);
                return;
            case 1:
                y_2.a(this.manager, (b0_2) obj);
                return;
            case 2:
                y_2.a(this.manager, (com.braze.events.internal.o_2) obj);
                return;
            default:
                y_2.a(this.manager, (com.braze.events.internal.h_2) obj);
                return;
        }
    }
}
