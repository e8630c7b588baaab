/*
 * Coroutine block that takes a Boolean emptiness value, wraps it in a HandlePadChange and hands it
 * to the onChange callback, finishing without ever suspending.
 */
package com.alleria.signature.impl;

import app.statements.ui.ResultKt;

import functions.Function1;
import functions.Function2;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import jvm.SuspendLambda;

public final class PadChangeCollector extends SuspendLambda implements Function2 {
    public final Function1 onChange;

    public PadChangeCollector(final Function1 onChange, final Continuation continuation) {
        // Arity 2 covers the Boolean argument plus the continuation that invoke receives.
        super(2, continuation);
        this.onChange = onChange;
    }
    public boolean emptyState;
    @Override
    public final Continuation create(final Object emptyState, final Continuation continuation) {
        final PadChangeCollector padChangeCollector = new PadChangeCollector(this.onChange, continuation);
        padChangeCollector.emptyState = (Boolean)emptyState;
        return padChangeCollector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Boolean)o).booleanValue();
        return ((PadChangeCollector)create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(o);
        this.onChange.invoke(new HandlePadChange(this.emptyState));
        return Unit.INSTANCE;
    }
}
