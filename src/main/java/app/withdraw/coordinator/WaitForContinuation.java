/*
 * Keeps a paused waitFor call with one view model slot; invokeSuspend saves the resumed value and
 * calls the static waitFor with this object.
 */
package app.withdraw.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.waitFor.
public final class WaitForContinuation extends ContinuationImpl {
    public WithdrawCoordinatorViewModel L$0;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public WaitForContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, e.g. a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return WithdrawCoordinatorViewModel.waitFor(this.this$0, this);
    }
}
