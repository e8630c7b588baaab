/*
 * Suspend block that reads the current text from a VisibilityState held in a MutableState, reports
 * that text, then reports the result of parsing it as an amount. The body has no suspension
 * points, so one run completes all of it.
 */
package app.account.selmezo;

import app.coordinator.MutableState;
import app.statements.ui.AmountFormatter;
import app.statements.ui.ResultKt;
import app.dispatch3.VisibilityState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAddressCoroutine extends SuspendLambda implements Function2 {
    public final MutableState state;
    public final Function1 onAddressLoaded;
    public final Function1 onStatusLoaded;
    public final boolean isRequired;

    public LoadAddressCoroutine(
        MutableState state,
        Function1 onAddressLoaded,
        Function1 onStatusLoaded,
        boolean isRequired,
        Continuation continuation
    ) {
        super(2, continuation);
        this.state = state;
        this.onAddressLoaded = onAddressLoaded;
        this.onStatusLoaded = onStatusLoaded;
        this.isRequired = isRequired;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadAddressCoroutine(
            this.state,
            this.onAddressLoaded,
            this.onStatusLoaded,
            this.isRequired,
            continuation
        );
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // Builds a fresh copy bound to the given continuation and runs its body directly; the
        // body's own return value is discarded and Unit is returned.
        LoadAddressCoroutine coroutine = (LoadAddressCoroutine)this.create(
            (CoroutineScope)object1,
            (Continuation)object2
        );
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state must hold a VisibilityState, or this cast fails with ClassCastException.
        String text = ((VisibilityState)this.state.getValue()).value.text;
        this.onAddressLoaded.invoke(text);
        // Parsing happens after onAddressLoaded, so that callback sees the raw text before
        // onStatusLoaded gets the parsed Integer; isRequired is passed to the parser.
        Integer parsedAddress = AmountFormatter.parseAmount(text, this.isRequired);
        this.onStatusLoaded.invoke(parsedAddress);
        return Unit.INSTANCE;
    }
}
