/*
 * Coroutine body that marks a Navigator closed when an observed value equals SheetState.Closed. It
 * runs as a two-argument suspend lambda taking a CoroutineScope and a Continuation.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

import observable.ObservableValue;

import androidx.compose.ui.focus.FocusRequester;
import focus.Navigator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import androidx.compose.material3.SheetState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SsnEntryClosedContinuation extends SuspendLambda implements Function2 {
    public final FocusRequester navigator;
    public final ObservableValue closedState;

    public SsnEntryClosedContinuation(FocusRequester navigator, ObservableValue closedState, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.closedState = closedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and returns a new instance sharing the same two fields, so
        // each start gets its own continuation.
        ObservableValue observableValue = closedState;
        return new SsnEntryClosedContinuation(this.navigator, observableValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away with Unit; the body has no suspension point, so the result
        // is always Unit.INSTANCE.
        return ((SsnEntryClosedContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The navigator field is typed FocusRequester but is cast to Navigator, so a value of
        // another type throws ClassCastException; any value other than Closed changes nothing.
        if (closedState.getValue() == SheetState.Closed) {
            ((Navigator) navigator).setClosed(true);
        }
        return Unit.INSTANCE;
    }
}
