/*
 * Frame for ChannelSession.isSupportEnabled. On resume it stores the result, sets the sign bit of
 * label rather than a separate flags field, and re-enters isSupportEnabled.
 */
package app.support2;

import app.session2.ChannelSession;

import continuations.Continuation2;

public final class DelegateContinuation extends Continuation2 {
    public final ChannelSession owner;
    public ChannelSession cachedState;
    public Object result;
    public int label;

    public DelegateContinuation(ChannelSession owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.isSupportEnabled(this);
    }
}
