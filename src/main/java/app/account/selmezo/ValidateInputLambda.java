/*
 * Coroutine body that reads the current string from a mutable state and maps it to an
 * ExpDateState. Strings shorter than four characters map to ExpDateEmpty, longer ones to
 * ExpDateValid. The result goes to the callback, and nothing suspends.
 */
package app.account.selmezo;

import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValidateInputLambda extends SuspendLambda implements Function2 {
    public final Function1 onResult;
    public final A0.h0_2 inputState;
    public ValidateInputLambda(A0.h0_2 mutableState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.onResult = function1;
        this.inputState = mutableState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // The constructor takes the state first and the callback second, so the arguments are
        // passed in that order.
        Function1 function1 = this.onResult;
        return new ValidateInputLambda(this.inputState, function1, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ValidateInputLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast requires the state to hold a String; calling length() below means null is not
        // handled.
        String str = (String) this.inputState.getValue();
        // Only length is checked, so "12" gives ExpDateEmpty while "1225" or "12/25" gives
        // ExpDateValid holding that string.
        ExpDateState expDateValid = str.length() == 0 || str.length() < 4 ? ExpDateEmpty.INSTANCE : new ExpDateValid(str);
        this.onResult.invoke(expDateValid);
        return Unit.INSTANCE;
    }
}
