/*
 * Continuation state for ConnectedAccountsViewModel.launchValsaVexCoordinator. It keeps the view
 * model, one int, the result and the label between suspensions.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import coroutines.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public ConnectedAccountsViewModel L$0;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectedAccountsViewModel this$0;

    public UpdateContinuation(ConnectedAccountsViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static launchValsaVexCoordinator with this object, so the call resumes
        // from the saved label with the stored result.
        return ConnectedAccountsViewModel.launchValsaVexCoordinator(this.this$0, this);
    }
}
