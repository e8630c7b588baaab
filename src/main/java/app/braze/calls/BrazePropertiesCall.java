/*
 * Holds a name and its BrazeProperties so that one of three static functions can receive them
 * later, when invoke() runs.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import functions.Function0;

public final class BrazePropertiesCall implements Function0 {
    public final int selector;
    public final String name;
    public final BrazeProperties properties;

    public BrazePropertiesCall(
        final String name,
        final BrazeProperties properties,
        final int selector
    ) {
        this.selector = selector;
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 call into Braze; any other value uses the a_2.b overload that takes a
        // name and properties, while BrazeStringIndexCall calls the same name with an int instead.
        switch (selector) {
            case 0:
                return Braze.c1(name, properties);
            case 1:
                return Braze.b(name, properties);
        }
        return com.braze.models.outgoing.event.a_2.b(name, properties);
    }
}
