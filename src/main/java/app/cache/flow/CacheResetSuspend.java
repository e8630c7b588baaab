/*
 * Suspend lambda that resets a CacheStore: create binds the store to result, invoke makes a new
 * instance per call and runs it directly, and invokeSuspend flushes then empties the store.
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
public final class CacheResetSuspend extends SuspendLambda2 implements Function2 {

    public Object result;

    public CacheResetSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheResetSuspend suspend = new CacheResetSuspend(2, continuation);
        suspend.result = obj;
        return suspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance is created for every call; invokeSuspend is run with Unit, and invoke
        // returns Unit in all cases.
        CacheResetSuspend suspend = (CacheResetSuspend) create((CacheStore) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the store is touched.
        ResultKt.throwOnFailure(o);

        CacheStore store = (CacheStore) result;
        // The flush happens while entries are still present; the entries map is cleared only
        // afterwards.
        store.flush();
        store.entries.clear();
        return Unit.INSTANCE;
    }
}
