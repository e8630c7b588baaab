/*
 * Resumable suspension state for ElbeBexViewModel.handleLinkResult; invokeSuspend records the
 * resumed value in param and re-enters that static method with the owner and itself.
 */
package app.elbebex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ElbeBexViewModel.handleLinkResult.
public final class ActionContinuation extends ContinuationImpl {
    public Object value;
    public Object item;
    public Object state;
    public int index;
    public Object param;
    public int label;
    public final ElbeBexViewModel owner;

    public ActionContinuation(ElbeBexViewModel elbeBexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = elbeBexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.param = obj;
        // The sign bit is set without touching the lower bits, so label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return ElbeBexViewModel.handleLinkResult(this.owner, this);
    }
}
