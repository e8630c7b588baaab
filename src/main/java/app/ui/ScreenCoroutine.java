/*
 * Suspend lambda that, when run in a coroutine scope, launches a RetryAction child built from the
 * enabled flag, state and callback, then finishes at once. create makes a fresh copy bound to a
 * new continuation, and invoke runs that copy straight through invokeSuspend. The body returns
 * Unit rather than the suspended marker, so it never suspends itself and the child runs on in the
 * scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final boolean enabled;
    public final w0.v1_2 state;
    public final Function0 callback;

    public ScreenCoroutine(CoroutineScope scope, boolean enabled, w0.v1_2 state, Function0 callback, Continuation continuation) {
        // Arity 2 matches Function2: the scope argument and the continuation.
        super(2, continuation);
        this.scope = scope;
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenCoroutine screenCoroutine = new ScreenCoroutine(this.scope, this.enabled, this.state, this.callback, continuation);
        return screenCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        // Each call builds a new instance from the stored fields, so the same object can be
        // invoked more than once, each run with its own continuation.
        ScreenCoroutine coroutine = (ScreenCoroutine) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        // RetryAction receives a null continuation.
        RetryAction retryAction = new RetryAction(this.enabled, this.state, this.callback, null);
        // Launches a child job without waiting; it uses the scope's own context and the default start.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, retryAction);
        return Unit.INSTANCE;
    }
}
