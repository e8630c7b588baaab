/*
 * Coroutine body that, each time it is launched, calls the static R0.u_2.b with its captured value
 * and finishes with Unit without suspending.
 */
package app.account.selmezo;

import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateLambda extends SuspendLambda implements Function2 {
    public final R0.u_2 state;
    public ResetStateLambda(R0.u_2 keyboardController, Continuation continuation) {
        super(2, continuation);
        // create() copies the field into each new instance.
        this.state = keyboardController;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateLambda(this.state, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, then runs its body with Unit as
        // the resume value.
        return ((ResetStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume argument is checked first; only then is the stored value passed to R0.u_2.b.
        ResultKt.throwOnFailure(obj);
        R0.u_2.b(this.state);
        return Unit.INSTANCE;
    }
}
