/*
 * Holds a suspended StateEmitter.emit call. On resumption it stores the result, marks label, and
 * calls emit again with a null value and itself as the continuation.
 */
package dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for StateEmitter.emit; resuming re-enters emit with this continuation.
public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public StateEmitter collector;
    public StateHolder stateHolder;
    public final StateEmitter emitter;

    public StateContinuation(StateEmitter stateFlow, ContinuationImpl continuation) {
        super(continuation);
        this.emitter = stateFlow;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the low bits intact; label 2, for example, becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return StateEmitter.emit(this.emitter, null, this);
    }
}
