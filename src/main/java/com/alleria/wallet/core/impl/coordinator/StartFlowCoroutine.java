/*
 * Suspend lambda with two arguments: when run, it passes its resumed value to L3_2.c and then
 * sends ReadyState.INSTANCE to the coordinator. invoke builds a new instance through create and
 * runs it at once, so each call starts fresh and never reuses this object.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StartFlowCoroutine extends SuspendLambda implements Function2 {
    public final WalletCoordinator coordinator;

    public StartFlowCoroutine(WalletCoordinator walletCoordinator, Continuation continuation) {
        super(2, continuation);
        this.coordinator = walletCoordinator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartFlowCoroutine(this.coordinator, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        StartFlowCoroutine coroutine = (StartFlowCoroutine) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned; the body below always
        // returns Unit, so the work ends within this call.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before sendEvent, so if this call throws, ReadyState is never sent.
        app.statements.ui.L3_2.c(result);
        this.coordinator.sendEvent(ReadyState.INSTANCE);
        return Unit.INSTANCE;
    }
}
