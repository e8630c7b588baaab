/*
 * Coroutine frame for StatementsViewModel.fetchStatementsForRange. It holds the step label, the
 * last result and saved locals across suspensions: three objects, an item element, two flags and
 * an int.
 */
package app.statements.flow;

import com.alleria.account.statements.impl.list.StatementCellElement$StatementItemElement;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatementsItemContinuation extends ContinuationImpl {

    public int label;

    public Object value;

    public Object secondValue;

    public Object thirdValue;

    public StatementCellElement$StatementItemElement element;

    public boolean includeAll;

    public boolean secondFlag;

    public int savedInt;

    public Object result;

    /**
     * The view model whose fetchStatementsForRange is re-entered on every resume.
     */
    public final StatementsViewModel viewModel;

    public StatementsItemContinuation(StatementsViewModel statementsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resuming, so the saved locals are reused.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchStatementsForRange(null, null, false, false, this);
    }
}
