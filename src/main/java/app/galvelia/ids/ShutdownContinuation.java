/*
 * Keeps the state of a suspended call to x on a k_2 target, and on resume passes itself back into
 * x.
 */
package app.galvelia.ids;

import on.k_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShutdownContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final k_2 target;

    public ShutdownContinuation(k_2 target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.target.x(this);
    }
}
