/*
 * Resumable suspension state for ElbeBexViewModel.handleItemClick, with slots for a view model and
 * a HandleConnectionRowClick alongside the resumed value.
 */
package app.elbebex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ElbeBexViewModel.handleItemClick.
public final class ResetContinuation extends ContinuationImpl {
    public ElbeBexViewModel savedViewModel;
    public HandleConnectionRowClick viewModelstate;
    public Object state;
    public int label;
    public final ElbeBexViewModel viewModel;

    public ResetContinuation(ElbeBexViewModel elbeBexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = elbeBexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming calls handleItemClick with null as the second argument and this continuation as
        // the third, after the sign bit of label is set.
        return ElbeBexViewModel.handleItemClick(this.viewModel, null, this);
    }
}
