/*
 * Runs a coroutine body that dispatches a HandleLaunchLockSwitchToggle event with isChecked false
 * to its PasscodeSettingsViewModel. The body has no suspension point, so each invocation finishes
 * in one step and returns Unit.
 */
package app.passcode3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.statements.ui.ResultChecks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PasscodeToggleContinuation extends SuspendLambda implements Function2 {
    public final PasscodeSettingsViewModel viewModel;

    public PasscodeToggleContinuation(PasscodeSettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completation) {
        // Builds a fresh instance around the same view model and the given continuation.
        return new PasscodeToggleContinuation(viewModel, completation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke creates a new instance and runs its body directly with Unit, instead of resuming
        // it through a dispatcher.
        PasscodeToggleContinuation callable = (PasscodeToggleContinuation) create((String) p1, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        callable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result goes through ResultChecks.throwOnFailure before the event is built, so that
        // check always runs first.
        ResultChecks.throwOnFailure(result);
        HandleLaunchLockSwitchToggle event = new HandleLaunchLockSwitchToggle(false);
        viewModel.dispatch(event);
        return Unit.INSTANCE;
    }
}
