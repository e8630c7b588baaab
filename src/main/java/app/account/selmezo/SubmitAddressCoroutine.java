/*
 * Suspend block that turns the current text in a MutableState into a result for onResult. Empty
 * text, or text whose length the LengthValidator rejects, gives CardEntryEvent.INSTANCE; otherwise
 * the result is a CardNumberValid wrapping the text. The body never suspends, so one run finishes
 * the check.
 */
package app.account.selmezo;

import app.coordinator.MutableState;
import app.statements.ui.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import validation.LengthValidator;

public final class SubmitAddressCoroutine extends SuspendLambda implements Function2 {
    public final Function1 onResult;
    public final MutableState state;
    public final LengthValidator validator;

    public SubmitAddressCoroutine(
        Function1 onResult,
        MutableState state,
        LengthValidator validator,
        Continuation continuation
    ) {
        super(2, continuation);
        this.onResult = onResult;
        this.state = state;
        this.validator = validator;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        MutableState stateValue = this.state;
        LengthValidator validatorValue = this.validator;
        return new SubmitAddressCoroutine(
            this.onResult,
            stateValue,
            validatorValue,
            continuation
        );
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        // Creates a fresh copy on the given continuation, runs its body directly and returns Unit.
        SubmitAddressCoroutine coroutine = (SubmitAddressCoroutine)this.create(
            (CoroutineScope)object1,
            (Continuation)object2
        );
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The state must hold a non-null String; a null value would throw at the length check.
        String value = (String)this.state.getValue();
        BaseState base;
        if (value.length() != 0) {
            int length = value.length();
            // Only the length is checked, not the characters: "12ab" reaches isValid(4) and
            // becomes CardNumberValid if 4 passes.
            if (validator.isValid(length)) {
                base = new CardNumberValid(value);
            } else {
                base = CardEntryEvent.INSTANCE;
            }
        } else {
            // Empty text skips the validator, so isValid(0) is never asked.
            base = CardEntryEvent.INSTANCE;
        }
        this.onResult.invoke(base);
        return Unit.INSTANCE;
    }
}
