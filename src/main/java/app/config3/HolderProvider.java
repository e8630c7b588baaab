/*
 * Supplier that returns one of four services held by a ServiceHolder, chosen by the type fixed at
 * construction: 0 gives the queue source, 1 the store, 2 the cache, and any other value the pool.
 */
package app.config3;

import inject.Supplier;

import session.ServiceHolder;

import checks.Preconditions;

import queue.QueueSource;

import store.Store;

import cache.Cache;

import pool.Pool;

public final class HolderProvider implements Supplier {

    public final int type;
    public final ServiceHolder holder;

    public HolderProvider(ServiceHolder serviceHolder, int i) {
        this.type = i;
        this.holder = serviceHolder;
    }

    @Override
    public final Object get() {
        // The value is read from the holder on every get call and passed through
        // Preconditions.checkNotNull before it is returned; any type above 2, or below 0, falls to
        // the pool.
        switch (this.type) {
            case 0:
                QueueSource queueSource = (QueueSource) this.holder.queueSource;
                Preconditions.checkNotNull(queueSource);
                return queueSource;
            case 1:
                Store store = (Store) this.holder.store;
                Preconditions.checkNotNull(store);
                return store;
            case 2:
                Cache cache = (Cache) this.holder.cache;
                Preconditions.checkNotNull(cache);
                return cache;
            default:
                Pool pool = (Pool) this.holder.pool;
                Preconditions.checkNotNull(pool);
                return pool;
        }
    }
}
