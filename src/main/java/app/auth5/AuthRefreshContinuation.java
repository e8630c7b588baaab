/*
 * Resumption state for PlaidLinkViewModel.onLinkSuccess: invokeSuspend stores the resumed value,
 * then calls onLinkSuccess again with this object as its continuation.
 */
package app.auth5;

import app.coroutines.jvm.Continuation2;

public final class AuthRefreshContinuation extends Continuation2 {
    public final PlaidLinkViewModel flow;
    public int state;
    public Object result;
    public PlaidLinkViewModel owner;

    public AuthRefreshContinuation(PlaidLinkViewModel plaidLinkViewModel, Continuation2 continuation) {
        super(continuation);
        this.flow = plaidLinkViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of state is set here; its lower bits stay as they were.
        this.state |= Integer.MIN_VALUE;
        PlaidLinkViewModel plaidLinkViewModel = this.flow;
        return PlaidLinkViewModel.onLinkSuccess(plaidLinkViewModel, null, this);
    }
}
