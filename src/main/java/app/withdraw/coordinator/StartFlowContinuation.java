/*
 * Keeps a paused access$fetchElbeBex call, with three untyped slots, a view model slot and an int
 * slot; resuming re-enters that static accessor with this object.
 */
package app.withdraw.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.access$fetchElbeBex.
public final class StartFlowContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public WithdrawCoordinatorViewModel L$3;
    public int I$0;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public StartFlowContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so the low 31 bits of label read the same afterwards.
        this.label |= Integer.MIN_VALUE;
        return WithdrawCoordinatorViewModel.access$fetchElbeBex(this.this$0, this);
    }
}
