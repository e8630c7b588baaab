/*
 * Waits for a pre-draw pass in which the holder reports a result, then unregisters itself and
 * resumes the waiting coroutine with that result only once.
 */
package app.ui.dimension;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PreDrawHolder holder;
    public final ViewTreeObserver observer;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    public boolean resumed;

    public PreDrawListener(PreDrawHolder holder, ViewTreeObserver observer, kotlinx.coroutines.CancellableContinuation continuation) {
        this.holder = holder;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        PreDrawResult result = holder.getResult();
        if (result != null) {
            // A dead ViewTreeObserver throws when used, so in that case removal goes through the
            // view's current observer instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                holder.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The resumed flag makes any later call that sees a result skip the resume.
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(result);
            }
        }
        // Always returning true lets the current draw pass proceed.
        return true;
    }
}
