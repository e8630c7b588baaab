/*
 * Captures an event class and, on invoke(), hands it to one of five static functions chosen by the
 * selector, returning whatever that function yields.
 */
package app.braze.calls;

import com.braze.Braze;

import functions.Function0;

public final class BrazeEventClassCall implements Function0 {
    public final int selector;
    public final Class eventClass;

    public BrazeEventClassCall(final Class eventClass, final int selector) {
        this.selector = selector;
        this.eventClass = eventClass;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 go to Braze and 2 and 3 go to d_2; every other value, including 4,
        // ends at d_2.c.
        switch (selector) {
            case 0:
                return Braze.m(eventClass);
            case 1:
                return Braze.J(eventClass);
            case 2:
                return com.braze.events.d_2.d(eventClass);
            case 3:
                return com.braze.events.d_2.b(eventClass);
        }
        return com.braze.events.d_2.c(eventClass);
    }
}
