/*
 * Second resume holder for TransformingCollector.emit, shaped like EmitContinuation: it stores the
 * resumed value, sets the sign bit of label and re-enters emit with null and itself.
 */
package app.cache.flow;

import app.coroutines.Continuation;
import app.coroutines.impl.Continuation2;

/**
 * Continuation for TransformingCollector.emit.
 */
public final class EmitFallbackContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitFallbackContinuation(TransformingCollector collector, Continuation p1) {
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
