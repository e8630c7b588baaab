/*
 * Two-argument suspend lambda that runs once and never suspends. It reads the current state and
 * clears focus on the focus owner when that state is Closed.
 */
package app.onboarding;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {

    public final R0.i_2 focusOwner;
    public final A0.h0_2 state;

    public RefreshSuspendLambda(R0.i_2 focusOwner, A0.h0_2 state, Continuation continuation) {
        super(2, continuation);
        this.focusOwner = focusOwner;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope is not used. The new instance shares the same focus owner and state
        // objects.
        A0.h0_2 state = this.state;
        return new RefreshSuspendLambda(this.focusOwner, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and runs it immediately with Unit.
        return ((RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs on the incoming result first.
        app.statements.ui.L3_2.c(obj);
        // drop focus once the observed state is Closed
        if (((I6.e_2) this.state.getValue()) == I6.e_2.Closed) {
            ((R0.m) this.focusOwner).b(true);
        }
        // Returns Unit whether or not focus was changed.
        return Unit.INSTANCE;
    }
}
