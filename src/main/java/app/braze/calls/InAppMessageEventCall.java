/*
 * Holds an in-app message event and, on invoke(), passes it to Braze.z0 for selector 0 or to
 * Braze.K for any other selector, returning that result.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;

import functions.Function0;

public final class InAppMessageEventCall implements Function0 {
    public final int selector;
    public final InAppMessageEvent event;

    public InAppMessageEventCall(final InAppMessageEvent event, final int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.z0(event);
        }
        return Braze.K(event);
    }
}
