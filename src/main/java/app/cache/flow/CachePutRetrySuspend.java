/*
 * Suspend lambda that writes a fixed key and string into whichever CacheStore it is invoked with:
 * create copies the key and value into a fresh instance and binds the store, and invokeSuspend
 * performs the put.
 */
package app.cache.flow;

import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.flow2.CacheKey;
import app.flow2.CacheStore;
import app.functions.Function2;
import app.lang.Unit;
import app.statements.ui.ResultKt;

/**
 * Suspend lambda that puts the captured value under the captured key in the store.
 */
public final class CachePutRetrySuspend extends SuspendLambda2 implements Function2 {

    public Object result;
    public final CacheKey key;
    public final String value;

    public CachePutRetrySuspend(CacheKey key, String str, Continuation p1) {
        super(2, p1);
        this.key = key;
        this.value = str;
    }

    @Override
    public final Continuation create(Object x, Continuation p1) {
        // The copy keeps the same key and value, so every instance made from this one writes the
        // same entry.
        CachePutRetrySuspend coro = new CachePutRetrySuspend(key, this.value, p1);
        coro.result = x;
        return coro;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CachePutRetrySuspend coro = (CachePutRetrySuspend) create((CacheStore) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the store is used.
        ResultKt.throwOnFailure(o);

        CacheStore store = (CacheStore) result;
        // getClass makes a null store throw NullPointerException here, before put.
        store.getClass();
        CacheKey key = this.key;
        String s = this.value;
        store.put(key, s);
        return Unit.INSTANCE;
    }
}
