/*
 * State object for resuming TransformingCollector.emit: it keeps the resumed value, sets the sign
 * bit of label and calls emit again with a null value and itself.
 */
package app.cache.flow;

import app.coroutines.Continuation;
import app.coroutines.impl.Continuation2;

/**
 * Continuation for TransformingCollector.emit.
 */
public final class EmitContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation(TransformingCollector collector, Continuation p1) {
        super(p1);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object x) {
        this.result = x;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
