/*
 * Continuation frame for a suspending process method on CoroutineHost. Fields keep the values that
 * must outlive a suspension. When resumed, the frame stores the result, marks itself, and calls
 * back into process with itself as the continuation.
 */
package app.coroutine2;

import java.io.Serializable;

import xm.Continuation;
import zm.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public final CoroutineHost host;
    /**
     * Holds the value delivered on resume, which process reads when it continues.
     */
    public Object result;
    /**
     * The low bits record the suspension point. The sign bit is set on resume.
     */
    public int label;
    /**
     * Holds a value, a host, and an index that process saves before suspending and reads back
     * afterwards.
     */
    public Serializable savedValue;
    public CoroutineHost savedHost;
    public int savedIndex;

    public ResumeContinuation(CoroutineHost coroutineHost, Continuation continuation) {
        super(continuation);
        this.host = coroutineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend method to resume from this frame
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument, since the saved fields in this frame carry the real
        // state.
        return this.host.process(null, this);
    }
}
