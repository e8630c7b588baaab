/*
 * Carries a paused checkState call; resuming saves the incoming value in result and re-enters
 * checkState with this object as its continuation.
 */
package app.withdraw.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.checkState.
public final class CheckStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public CheckStateContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes here; the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkState(this);
    }
}
