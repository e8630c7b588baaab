/*
 * Coroutine frame for StatementsViewModel.loadInitialState. It carries the step label, the resumed
 * result and slots for a view model and a coordinator input across suspensions.
 */
package app.statements.flow;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorInputContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final StatementsViewModel viewModel;

    public StatementsViewModel viewModelRef;

    public StatementsCoordinatorInput input;

    public CoordinatorInputContinuation(StatementsViewModel statementsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadInitialState that this frame is resuming, so it reuses the frame
        // instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        return StatementsViewModel.loadInitialState(this.viewModel, this);
    }
}
