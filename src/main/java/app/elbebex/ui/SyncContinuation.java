/*
 * Resumable suspension state for ElbeBexViewModel.continueWithSelectedAccount. Resuming stores the
 * value in state and sets the sign bit of label, so label 1 becomes Integer.MIN_VALUE + 1. It then
 * calls the static method again with the view model and itself.
 */
package app.elbebex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ElbeBexViewModel.continueWithSelectedAccount.
public final class SyncContinuation extends ContinuationImpl {
    public ElbeBexViewModel owner;
    public Object state;
    public int label;
    public final ElbeBexViewModel viewModel;

    public SyncContinuation(ElbeBexViewModel elbeBexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = elbeBexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return ElbeBexViewModel.continueWithSelectedAccount(this.viewModel, this);
    }
}
