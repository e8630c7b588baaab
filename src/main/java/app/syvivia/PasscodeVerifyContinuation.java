/*
 * Coroutine frame for SyviViaCoordinatorViewModel.submitResetRequest. It keeps the step label, the
 * last result, two saved objects, a flag and an int across suspensions.
 */
package app.syvivia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeVerifyContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final SyviViaCoordinatorViewModel viewModel;

    public Object value;

    public Object secondValue;

    public boolean flag;

    public int savedInt;

    public PasscodeVerifyContinuation(SyviViaCoordinatorViewModel syviViaCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = syviViaCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so submitResetRequest continues from the saved label with
        // these locals.
        this.label |= Integer.MIN_VALUE;
        return SyviViaCoordinatorViewModel.submitResetRequest(this.viewModel, false, this);
    }
}
