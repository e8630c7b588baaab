/*
 * Suspend lambda that stores one captured string under one captured key in the CacheStore it
 * receives; create clones the pair into a new instance bound to that store, and invokeSuspend does
 * the write.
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
public final class CachePutSuspend extends SuspendLambda2 implements Function2 {

    public Object result;
    public final CacheKey key;
    public final String value;

    public CachePutSuspend(CacheKey key, String str, Continuation p1) {
        super(2, p1);
        this.key = key;
        this.value = str;
    }

    @Override
    public final Continuation create(Object x, Continuation p1) {
        // Key and value carry over unchanged, so each derived instance targets the same entry.
        CachePutSuspend coro = new CachePutSuspend(key, this.value, p1);
        coro.result = x;
        return coro;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CachePutSuspend coro = (CachePutSuspend) create((CacheStore) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in is rethrown before the store is read.
        ResultKt.throwOnFailure(o);

        CacheStore store = (CacheStore) result;

        String storedValue = this.value;
        // A null store fails here with NullPointerException, before put is reached.
        store.getClass();
        CacheKey key = this.key;
        store.put(key, storedValue);
        return Unit.INSTANCE;
    }
}
