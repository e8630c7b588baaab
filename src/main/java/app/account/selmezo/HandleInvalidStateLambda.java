/*
 * Coroutine body that reacts to a PasscodeState result: only an InvalidState whose flag is set
 * causes work, in four ordered steps on the captured objects. These are a focus call, a UI state
 * reset, a call on the R0.u_2 value and a report back through the callback.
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

public final class HandleInvalidStateLambda extends SuspendLambda implements Function2 {
    public final PasscodeState result;
    public final R0.i_2 focusController;
    public final A0.h0_2 uiState;
    public final R0.u_2 keyboardController;
    public final Function1 onInvalid;

    public HandleInvalidStateLambda(PasscodeState passcodeState, R0.i_2 focusRequester, A0.h0_2 mutableState, R0.u_2 keyboardController, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.result = passcodeState;
        this.focusController = focusRequester;
        this.uiState = mutableState;
        this.keyboardController = keyboardController;
        this.onInvalid = function1;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        R0.u_2 keyboardController = this.keyboardController;
        Function1 function1 = this.onInvalid;
        // The same five captured values are passed on, with only the continuation replaced.
        return new HandleInvalidStateLambda(this.result, this.focusController, this.uiState, keyboardController, function1, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((HandleInvalidStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PasscodeState passcodeState = this.result;
        // Any other PasscodeState subtype becomes null here, so the branch below is skipped and
        // nothing changes.
        InvalidState invalidState = passcodeState instanceof InvalidState ? (InvalidState) passcodeState : null;
        // InvalidState(false) also skips the branch, so a result that was already handled does no
        // further work.
        if (invalidState != null && invalidState.clearAndRefocus) {
            ((R0.m) this.focusController).b(true);
            // The text state is overwritten with a new B1.y_2 built from 0L and null.
            this.uiState.setValue(new B1.y_2(0L, null, 7));
            R0.u_2.b(this.keyboardController);
            // Reports InvalidState(false) to the caller, which drops the flag, so a later run
            // given that result skips the block.
            this.onInvalid.invoke(new InvalidState(false));
        }
        return Unit.INSTANCE;
    }
}
