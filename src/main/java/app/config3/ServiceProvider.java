/*
 * Supplier that reads one value from a SessionLifecycleClient, chosen by the type given at
 * construction: 0 gives the parent as a Context, 1 the primary as a ComponentConfig, 2 the context
 * as a Heap, and any other value the secondary as a Registry.
 */
package app.config3;

import inject.Supplier;

import session.SessionLifecycleClient;

import checks.Preconditions;

import android.content.Context;

import app.heap.Heap;

import registry.Registry;

public final class ServiceProvider implements Supplier {

    public final int type;
    public final SessionLifecycleClient client;

    public ServiceProvider(SessionLifecycleClient sessionLifecycleClient, int i) {
        this.type = i;
        this.client = sessionLifecycleClient;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            // Only the Context case skips the null check, so it can return null.
            case 0:
                return (Context) this.client.parent;
            case 1:
                ComponentConfig componentConfig = (ComponentConfig) this.client.primary;
                Preconditions.checkNotNull(componentConfig);
                return componentConfig;
            case 2:
                Heap heap = (Heap) this.client.context;
                Preconditions.checkNotNull(heap);
                return heap;
            default:
                Registry registry = (Registry) this.client.secondary;
                Preconditions.checkNotNull(registry);
                return registry;
        }
    }
}
