/*
 * Suspend lambda that reads the current VisibilityState from a MutableState and passes a
 * FetchSuggestions built from its text to the onLoaded callback. invoke makes a fresh copy through
 * create, which carries over the state and callback with the new continuation. It then runs
 * invokeSuspend once on that copy.
 */
package addresssearch;

import app.coordinator.MutableState;

import core.Unit;

import coroutineimpl.SuspendLambda2;

import coroutines.Continuation;

import functions.Function1;
import functions.Function2;

import app.statements.ui.ResultKt;

import intrinsics.CoroutineSingletons;

import scopes.CoroutineScope2;

import app.dispatch3.VisibilityState;

public final class LoadAddressCoroutine extends SuspendLambda2 implements Function2 {
    public final Function1 onLoaded;
    public final MutableState addressState;

    public LoadAddressCoroutine(MutableState mutableState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.addressState = mutableState;
        this.onLoaded = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAddressCoroutine(this.addressState, this.onLoaded, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadAddressCoroutine coroutine = (LoadAddressCoroutine) create((CoroutineScope2) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here never returns anything but Unit, so its result is not kept and invoke
        // always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.c(obj);
        // The text is read when the coroutine runs, not when it is created, so the search uses
        // whatever the field holds at that moment. The other two FetchSuggestions arguments are
        // null.
        VisibilityState visibilityState = (VisibilityState) this.addressState.getValue();
        FetchSuggestions addressData = new FetchSuggestions(visibilityState.content.text, null, null);
        this.onLoaded.invoke(addressData);
        return Unit.INSTANCE;
    }
}
