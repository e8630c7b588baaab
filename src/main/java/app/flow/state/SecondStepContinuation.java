/*
 * State object for resuming TabaPayRepository.getRsaKey: each resume stores the value, sets the
 * sign bit of label and calls getRsaKey again with this object.
 */
package app.flow.state;

import app.coroutines.impl.Continuation2;

/**
 * Continuation for TabaPayRepository.getRsaKey.
 */
public final class SecondStepContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final TabaPayRepository host;

    public SecondStepContinuation(TabaPayRepository host, Continuation2 parent) {
        super(parent);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.host.getRsaKey(this);
    }
}
