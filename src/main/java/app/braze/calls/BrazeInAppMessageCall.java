/*
 * Pairs a Braze instance with an in-app message event so that invoke() can later pass both to one
 * of two static Braze functions.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import functions.Function0;

public final class BrazeInAppMessageCall implements Function0 {
    public final int selector;
    public final Braze braze;
    public final InAppMessageEvent event;

    public BrazeInAppMessageCall(
        final Braze braze,
        final InAppMessageEvent event,
        final int selector
    ) {
        this.selector = selector;
        this.braze = braze;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls x0, and any other value calls i, so an unexpected selector still runs i
        // without an error.
        switch (selector) {
            case 0:
                return Braze.x0(braze, event);
        }
        return Braze.i(braze, event);
    }
}
