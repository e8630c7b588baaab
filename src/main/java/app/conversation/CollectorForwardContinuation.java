/*
 * Holds the resume state for StateCollector.emit in the same way as its sibling. invokeSuspend
 * keeps the resume value, sets the top bit of label, and re-enters emit with null and this object.
 */
package app.conversation;

import app.flow.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorForwardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector collector;

    public CollectorForwardContinuation(StateCollector arg1, Continuation arg2) {
        this.collector = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
