package app.di;

import javax.inject.Provider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Creates a new retained lifecycle on each get, and sharing comes only from the memoize wrapper in
 * ScopeComponent.
 */
public final class ServiceProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
