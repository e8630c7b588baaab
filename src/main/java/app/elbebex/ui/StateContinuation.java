/*
 * Resumable suspension state for ElbeBexViewModel.handleDepositManualEntryAction. invokeSuspend
 * stores the resumed value in owner, sets the sign bit of label and re-enters the method.
 */
package app.elbebex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ElbeBexViewModel.handleDepositManualEntryAction.
public final class StateContinuation extends ContinuationImpl {
    public Object viewState;
    public Object item;
    public Object value;
    public int index;
    public Object owner;
    public int label;
    public final ElbeBexViewModel viewModel;

    public StateContinuation(ElbeBexViewModel elbeBexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = elbeBexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.owner = obj;
        this.label |= Integer.MIN_VALUE;
        // The action argument is passed as null on re-entry, and only this continuation is handed
        // over.
        return this.viewModel.handleDepositManualEntryAction(null, this);
    }
}
