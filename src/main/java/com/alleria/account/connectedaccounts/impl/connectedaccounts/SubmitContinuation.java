/*
 * Continuation state for ConnectedAccountsViewModel.applyChange. It keeps the view model, an
 * action, the result and the label, and re-enters applyChange when resumed.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import coroutines.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public ConnectedAccountsViewModel L$0;
    public ConnectedAccountsActions L$1;
    public Object result;
    public int label;
    public final ConnectedAccountsViewModel this$0;

    public SubmitContinuation(ConnectedAccountsViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        // null is passed for the action, so on resume applyChange must take what it needs from
        // this continuation's saved fields.
        return this.this$0.applyChange((ConnectedAccountsActions) null, this);
    }
}
