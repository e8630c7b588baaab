/*
 * Coroutine frame for ManualPaybackConfirmationViewModel.refreshTotal. It keeps the step label,
 * the last result and a view model slot across suspensions.
 */
package content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final ManualPaybackConfirmationViewModel viewModel;

    public ManualPaybackConfirmationViewModel viewModelRef;

    public ContentContinuation(ManualPaybackConfirmationViewModel manualPaybackConfirmationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = manualPaybackConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resuming, so refreshTotal continues at the saved step.
        this.label |= Integer.MIN_VALUE;
        return ManualPaybackConfirmationViewModel.refreshTotal(this.viewModel, this);
    }
}
