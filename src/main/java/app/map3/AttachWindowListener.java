/*
 * One-shot attach listener: when the watched view attaches, it unregisters itself, then either
 * cancels the continuation if the holder view is not attached, or hands the holder and
 * continuation to a further attach-state listener.
 */
package app.map3;

import android.view.View;

import jobs.CancelableTask;
import jobs.CancelableTaskImpl;

public final class AttachWindowListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final RetryAction holder;
    public final CancelableTask continuation;

    public AttachWindowListener(View view, RetryAction retryAction, CancelableTask cancelableTask) {
        this.view = view;
        this.holder = retryAction;
        this.continuation = cancelableTask;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.view.removeOnAttachStateChangeListener(this);
        // The holder is used as a View, so RetryAction is a View; the holder's attach state, not
        // the watched view's, picks the branch.
        View semantics = this.holder;
        if (!semantics.isAttachedToWindow()) {
            ((CancelableTaskImpl) this.continuation).cancel(null);
        } else {
            semantics.addOnAttachStateChangeListener(new androidx.window.layout.q_2(semantics, this.continuation, 2));
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
