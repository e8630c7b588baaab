/*
 * Suspend lambda over a CacheStore: create binds the store to result, invoke builds a fresh
 * instance and runs it at once, and invokeSuspend empties the store.
 */
package app.cache.flow;

import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow2.CacheStore;
import app.functions.Function2;
import app.lang.Unit;
import app.statements.ui.ResultKt;

/**
 * Suspend lambda that flushes the store and clears all of its entries.
 */
public final class CacheClearSuspend extends SuspendLambda2 implements Function2 {

    public Object result;

    public CacheClearSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheClearSuspend suspend = new CacheClearSuspend(2, continuation);
        suspend.result = obj;
        return suspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call gets its own instance with the given store bound; invokeSuspend runs with
        // Unit, and invoke returns Unit whatever it returns.
        CacheClearSuspend suspend = (CacheClearSuspend) create((CacheStore) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before the store is touched.
        ResultKt.throwOnFailure(o);

        CacheStore store = (CacheStore) result;
        // flush runs first, while the entries still exist, and only then is the entries map
        // emptied.
        store.flush();
        store.entries.clear();
        return Unit.INSTANCE;
    }
}
