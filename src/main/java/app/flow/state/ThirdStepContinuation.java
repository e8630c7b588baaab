/*
 * State object for resuming TabaPayRepository.isCardEligible: each resume stores the value, sets
 * the sign bit of label and calls isCardEligible again with all nine data arguments null and this
 * object.
 */
package app.flow.state;

import app.coroutines.impl.Continuation2;

/**
 * Continuation for TabaPayRepository.isCardEligible.
 */
public final class ThirdStepContinuation extends Continuation2 {

    public Object result;
    public int label;
    public final TabaPayRepository host;

    public ThirdStepContinuation(TabaPayRepository host, Continuation2 parent) {
        super(parent);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.host.isCardEligible(null, null, null,
                null, null, null, null,
                null, null, this);
    }
}
