/*
 * Resumes a paused access$handleGarreVoOutput call on the view model, reached through that static
 * accessor rather than an instance method.
 */
package app.withdraw.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.access$handleGarreVoOutput.
public final class ConfirmContinuation extends ContinuationImpl {
    public WithdrawCoordinatorViewModel L$0;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public ConfirmContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the second argument on every resume, so the call gets back only the view
        // model and this continuation.
        return WithdrawCoordinatorViewModel.access$handleGarreVoOutput(this.this$0, null, this);
    }
}
