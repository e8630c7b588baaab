package app.di;

import app.provider.Provider;
import app.registry.ServiceRegistry;

/**
 * Creates a new ServiceRegistry on each get, and sharing comes only from the memoize wrapper in
 * ScopeComponent.
 */
public final class ServiceProvider implements Provider {

    @Override
    public final Object get() {
        return new ServiceRegistry();
    }
}
