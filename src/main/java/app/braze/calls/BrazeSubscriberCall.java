/*
 * Bundles an event class, a subscriber and a sticky flag, and on invoke() forwards all three
 * unchanged to Braze.Q for selector 0 or to Braze.b0 for any other selector.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import functions.Function0;

public final class BrazeSubscriberCall implements Function0 {
    public final int selector;
    public final Class eventClass;
    public final IEventSubscriber subscriber;
    /**
     * Passed through as given; its effect depends on the called Braze function, not on this class.
     */
    public final boolean sticky;

    public BrazeSubscriberCall(
        final Class eventClass,
        final IEventSubscriber subscriber,
        final boolean sticky,
        final int selector
    ) {
        this.selector = selector;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
        this.sticky = sticky;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.Q(eventClass, subscriber, sticky);
        }
        return Braze.b0(eventClass, subscriber, sticky);
    }
}
