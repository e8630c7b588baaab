/*
 * Suspend lambda that launches a BlockerAction child in its scope, built from the enabled flag,
 * state and a MutableState holder, and completes without waiting for it. create copies the
 * captured fields onto a new continuation, and invoke runs that copy through invokeSuspend.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetCoroutine extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final boolean enabled;
    public final w0.v1_2 state;
    public final MutableState stateHolder;

    public SheetCoroutine(CoroutineScope scope, boolean enabled, w0.v1_2 state, MutableState stateHolder, Continuation continuation) {
        // Arity 2 covers the scope argument and the continuation.
        super(2, continuation);
        this.scope = scope;
        this.enabled = enabled;
        this.state = state;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SheetCoroutine(this.scope, this.enabled, this.state, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        // A new instance per call keeps each run's continuation separate from this object's.
        SheetCoroutine coroutine = (SheetCoroutine) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the wrapped exception when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // BlockerAction receives a null continuation.
        BlockerAction blockerAction = new BlockerAction(this.enabled, this.state, this.stateHolder, null);
        // Launches in the scope with its own context and the default start.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, blockerAction);
        // Returns Unit, never the suspended marker, so this body completes in a single step.
        return Unit.INSTANCE;
    }
}
