package app.support2;

import continuations.Continuation2;

/**
 * Continuation state for clearSession. The sign bit in label marks a resumed frame.
 */
public final class HolderContinuation extends Continuation2 {
    public final ZendeskSessionCleanup owner;
    public Object result;
    public int label;

    public HolderContinuation(ZendeskSessionCleanup owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.clearSession(this);
    }
}
