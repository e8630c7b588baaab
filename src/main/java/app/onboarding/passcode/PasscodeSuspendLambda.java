/*
 * Suspend block, run with a CoroutineScope, that writes a new InvalidState(true) into the captured
 * MutableState when the captured view state's clearInput flag is set, and otherwise does nothing.
 * invoke first builds a fresh copy through create, carrying over both captured values, then runs
 * it with Unit. The body never suspends: after rethrowing any failure it runs straight through and
 * returns Unit.
 */
package app.onboarding.passcode;

import androidx.compose.runtime.MutableState;

import app.account.selmezo.InvalidState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PasscodeSuspendLambda extends SuspendLambda implements Function2 {
    public final MutableState $action;
    public final PasscodeEntryViewState $header;

    public PasscodeSuspendLambda(PasscodeEntryViewState passcodeEntryViewState, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.$header = passcodeEntryViewState;
        this.$action = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasscodeSuspendLambda(this.$header, this.$action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PasscodeSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, so the state is not touched on failure.
        ResultKt.throwOnFailure(obj);
        // Nothing is written when clearInput is false, so an earlier value in the state stays as
        // it was.
        if (this.$header.clearInput) {
            this.$action.setValue(new InvalidState(true));
        }
        return Unit.INSTANCE;
    }
}
