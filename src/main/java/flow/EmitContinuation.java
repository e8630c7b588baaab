/*
 * Holds a suspended CoroutineHost.emit call. When resumed, it records the result and calls emit on
 * the same host with a null value and this continuation.
 */
package flow;

import hosts.CoroutineHost;

import collectors.Collector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CoroutineHost.emit; resuming re-enters emit with this continuation.
public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Collector collector;
    public final CoroutineHost emitter;

    public EmitContinuation(CoroutineHost flow, Continuation continuation) {
        super(continuation);
        this.emitter = flow;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits of label; label 1, for example, becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
