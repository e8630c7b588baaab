/*
 * Suspend block that resets the captured ScrollController through ScrollController.resetScroll;
 * its body never suspends, so one call finishes the work.
 */
package app.account.selmezo;

import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import scroll.ScrollController;

public final class RefreshAddressCoroutine extends SuspendLambda implements Function2 {
    public final ScrollController scrollState;

    public RefreshAddressCoroutine(ScrollController scrollState, Continuation continuation) {
        super(2, continuation);
        this.scrollState = scrollState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshAddressCoroutine(this.scrollState, continuation);
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // Creates a fresh copy tied to the given continuation, runs it directly and returns Unit,
        // whatever the body returned.
        RefreshAddressCoroutine coroutine = (RefreshAddressCoroutine)this.create(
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
        // create passes the same controller on, so every copy resets that one object.
        ScrollController.resetScroll(this.scrollState);
        return Unit.INSTANCE;
    }
}
