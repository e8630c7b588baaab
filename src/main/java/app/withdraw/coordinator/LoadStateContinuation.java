/*
 * Stores a paused loadState call, with L$0 as an untyped slot; invokeSuspend records the resumed
 * value and re-enters loadState with this object.
 */
package app.withdraw.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.loadState.
public final class LoadStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public LoadStateContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set just before this keeps the low bits of label intact.
        return this.this$0.loadState(this);
    }
}
