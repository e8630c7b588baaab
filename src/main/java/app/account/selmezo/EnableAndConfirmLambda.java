/*
 * Coroutine body that marks a mutable state as true and then runs a confirm callback, finishing
 * with Unit and never suspending.
 */
package app.account.selmezo;

import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnableAndConfirmLambda extends SuspendLambda implements Function2 {
    public final Function0 onConfirm;
    public final A0.h0_2 busyState;

    public EnableAndConfirmLambda(Function0 function0, A0.h0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.onConfirm = function0;
        this.busyState = mutableState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance keeps the same callback and state but takes the new continuation, since
        // invoke always goes through create first.
        return new EnableAndConfirmLambda(this.onConfirm, this.busyState, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EnableAndConfirmLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is set before the callback runs, so code the callback triggers already reads
        // true.
        this.busyState.setValue(Boolean.TRUE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
