/*
 * Keeps a paused processEither call, with slots for a view model and a ComposableSpec; resuming
 * re-enters the static processEither with this object.
 */
package app.withdraw.coordinator;

import app.elbebex.ui.ComposableSpec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of WithdrawCoordinatorViewModel.processEither.
public final class ProcessEitherContinuation extends ContinuationImpl {
    public WithdrawCoordinatorViewModel L$0;
    public ComposableSpec L$1;
    public Object result;
    public int label;
    public final WithdrawCoordinatorViewModel this$0;

    public ProcessEitherContinuation(WithdrawCoordinatorViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The second argument is always null when resuming through here; only result and label are
        // set first.
        return WithdrawCoordinatorViewModel.processEither(this.this$0, null, this);
    }
}
