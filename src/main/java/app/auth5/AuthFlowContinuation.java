/*
 * Saved state for the suspending PlaidLinkViewModel.startLink call: its fields hold values across
 * suspension, and invokeSuspend re-enters startLink with this object after storing the resumed
 * value.
 */
package app.auth5;

import app.models.Failure;

import app.coroutines.jvm.Continuation2;

public final class AuthFlowContinuation extends Continuation2 {
    public final PlaidLinkViewModel owner;
    public int label;
    public int state;
    public Object result;
    public Object token;
    public Object session;
    public Object user;
    public Failure resultState;
    public Object data;

    public AuthFlowContinuation(PlaidLinkViewModel plaidLinkViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = plaidLinkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        // Sets the sign bit of label and keeps its lower bits, then re-enters startLink with this
        // object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return PlaidLinkViewModel.startLink(this.owner, null, this);
    }
}
