/*
 * Coroutine frame for StatementsViewModel.handleCreateStatementOutput. It keeps the step label,
 * the last result and slots for a view model and a FinishWithResult output between suspensions.
 */
package app.statements.flow;

import com.alleria.account.statements.impl.create.CreateStatementOutput$FinishWithResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinishWithResultContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final StatementsViewModel viewModel;

    public StatementsViewModel viewModelRef;

    public CreateStatementOutput$FinishWithResult output;

    public FinishWithResultContinuation(StatementsViewModel statementsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking the label's sign bit lets handleCreateStatementOutput recognise this frame as
        // resuming and continue from its saved step.
        this.label |= Integer.MIN_VALUE;
        return StatementsViewModel.handleCreateStatementOutput(this.viewModel, null, this);
    }
}
