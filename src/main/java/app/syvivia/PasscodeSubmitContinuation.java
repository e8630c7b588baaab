/*
 * Coroutine frame for SyviViaCoordinatorViewModel.loadUserPreferences. It keeps the step label,
 * the last result, two saved objects and an int across suspensions.
 */
package app.syvivia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeSubmitContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final SyviViaCoordinatorViewModel viewModel;

    public Object value;

    public Object secondValue;

    public int savedInt;

    public PasscodeSubmitContinuation(SyviViaCoordinatorViewModel syviViaCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = syviViaCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label lets loadUserPreferences tell a resume from a first call and continue
        // at the saved step.
        this.label |= Integer.MIN_VALUE;
        return SyviViaCoordinatorViewModel.loadUserPreferences(this.viewModel, this);
    }
}
