/*
 * Suspend lambda that writes a captured boolean into a BooleanState when run and completes without
 * suspending. invoke makes a fresh instance through create and runs invokeSuspend at once. Each
 * launch therefore sets the state to the value fixed at construction.
 */
package app.comparisontable;

import core.Unit;

import coroutineimpl.SuspendLambda2;

import coroutines.Continuation;

import functions.Function2;

import app.statements.ui.ResultKt;

import scopes.CoroutineScope2;

import states.BooleanState;

public final class SetValueCoroutine extends SuspendLambda2 implements Function2 {
    public final BooleanState state;
    public final boolean enabled;

    public SetValueCoroutine(BooleanState booleanState, boolean z, Continuation continuation) {
        super(2, continuation);
        this.state = booleanState;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetValueCoroutine(this.state, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetValueCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.c(obj);
        // The primitive is boxed to a Boolean before setValue, because the state takes an object
        // value.
        Boolean value = this.enabled;
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
