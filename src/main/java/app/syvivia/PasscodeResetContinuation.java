/*
 * Coroutine frame for SyviViaCoordinatorViewModel.handleOutput. It keeps the step label, the last
 * result, a saved value and a view model slot across suspensions.
 */
package app.syvivia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeResetContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final SyviViaCoordinatorViewModel viewModel;

    public Object value;

    public SyviViaCoordinatorViewModel viewModelRef;

    public PasscodeResetContinuation(SyviViaCoordinatorViewModel syviViaCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = syviViaCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resume, so handleOutput picks up at the saved label.
        this.label |= Integer.MIN_VALUE;
        return SyviViaCoordinatorViewModel.handleOutput(this.viewModel, null, this);
    }
}
