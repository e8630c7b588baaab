/*
 * Continuation that, when resumed, stores the result, sets the sign bit of stateBits and calls
 * owner.l0 again with 0L and itself.
 */
package app.ui.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final AnchoredDragSettle owner;
    public long resumeOffset;
    public Object result;
    public int stateBits;

    public RetryContinuation(AnchoredDragSettle anchoredDragSettle, ContinuationImpl continuation) {
        super(continuation);
        this.owner = anchoredDragSettle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.l0(0L, this);
    }
}
