/*
 * Coroutine body that, when run, hands its captured R0.u_2 value to the static R0.u_2.b and
 * completes with Unit without suspending.
 */
package app.account.selmezo;

import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStateLambda extends SuspendLambda implements Function2 {
    public final R0.u_2 state;
    public ClearStateLambda(R0.u_2 keyboardController, Continuation continuation) {
        super(2, continuation);
        this.state = keyboardController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance with the same captured value and the given continuation,
        // so every launch runs on its own object.
        return new ClearStateLambda(this.state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ClearStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume argument is checked before the one call runs; there is no suspension point
        // after it.
        ResultKt.throwOnFailure(obj);
        R0.u_2.b(this.state);
        return Unit.INSTANCE;
    }
}
