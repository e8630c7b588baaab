/*
 * Clears the renderer's preferences store from a coroutine body that takes a CoroutineScope and a
 * Continuation. invoke builds a fresh copy through create, bound to the same renderer, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed resume result; otherwise it clears the
 * store and returns Unit.
 */
package app.cache;

import app.render.Renderer;
import app.store.PreferencesStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheAction extends SuspendLambda implements Function2 {
    /**
     * Renderer whose store field is cast to PreferencesStore and cleared. create passes the same
     * renderer to each new copy.
     */
    public final Renderer $cache;

    public ClearCacheAction(Renderer renderer, Continuation continuation) {
        super(2, continuation);
        this.$cache = renderer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheAction(this.$cache, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCacheAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((PreferencesStore) this.$cache.store).clear();
        return Unit.INSTANCE;
    }
}
