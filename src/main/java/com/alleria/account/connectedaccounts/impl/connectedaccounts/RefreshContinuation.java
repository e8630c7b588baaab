/*
 * Continuation state for ConnectedAccountsViewModel.loadValsaVexAccounts. Its fields keep the
 * suspended call's saved values and label, and invokeSuspend stores the result and re-enters that
 * function.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import coroutines.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectedAccountsViewModel this$0;

    public RefreshContinuation(ConnectedAccountsViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        // Calls the static loadValsaVexAccounts with the view model and this object, so the
        // function can resume from the saved label rather than starting over.
        return ConnectedAccountsViewModel.loadValsaVexAccounts(this.this$0, this);
    }
}
