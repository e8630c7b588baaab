/*
 * Wraps a BrazeConfig with a selector so that one of three static functions taking that config can
 * run later through invoke().
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import functions.Function0;

public final class BrazeConfigCall implements Function0 {
    public final int selector;
    public final BrazeConfig config;

    public BrazeConfigCall(final BrazeConfig config, final int selector) {
        this.selector = selector;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 go to Braze and Braze.Companion; any other value reaches
        // RuntimeAppConfigurationProvider.a.
        switch (selector) {
            case 0:
                return Braze.Q0(config);
            case 1:
                return Braze.Companion.p(config);
        }
        return RuntimeAppConfigurationProvider.a(config);
    }
}
