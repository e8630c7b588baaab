/*
 * Suspend lambda that copies the view state's tourIndex into a KeyedStateCache's currentKey, so
 * the cache follows the state when launched in a coroutine. create builds a fresh copy with the
 * same cache and view state for each run, and invoke runs that copy straight away.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.compose.lambda.KeyedStateCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SyncTourIndexLambda extends SuspendLambda implements Function2 {
    public final KeyedStateCache $stateCache;
    public final LandingViewState $viewState;

    public SyncTourIndexLambda(KeyedStateCache keyedStateCache, LandingViewState landingViewState, Continuation continuation) {
        super(2, continuation);
        this.$stateCache = keyedStateCache;
        this.$viewState = landingViewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncTourIndexLambda(this.$stateCache, this.$viewState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SyncTourIndexLambda syncTourIndexLambda = (SyncTourIndexLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its result is dropped and Unit is returned directly.
        syncTourIndexLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before the write, so a failure never updates the key.
        ResultKt.throwOnFailure(obj);
        this.$stateCache.currentKey.setValue(this.$viewState.tourIndex);
        return Unit.INSTANCE;
    }
}
