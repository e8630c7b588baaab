/*
 * Wraps a plain callback as a suspend lambda taking a CoroutineScope; its body calls the action
 * once and completes with Unit. create copies the action into a new instance bound to the given
 * continuation, and invoke builds that instance and runs its body directly.
 */
package app.dialog.compose;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RunActionSuspend extends SuspendLambda implements Function2 {
    public final Function0 action;

    public RunActionSuspend(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunActionSuspend(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((RunActionSuspend) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the action does not run in that case.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
