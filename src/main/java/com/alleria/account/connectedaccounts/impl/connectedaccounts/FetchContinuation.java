package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import com.alleria.networking.api.models.Either;

import coroutines.ContinuationImpl;

/**
 * Saved state for resuming the Plaid account load, including a pending Either result.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object L$0;
    public Either L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectedAccountsViewModel this$0;

    public FetchContinuation(ConnectedAccountsViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    /**
     * Re-enters the loader with a placeholder false; the real showLoader is recovered from the
     * stored fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConnectedAccounts(false, this);
    }
}
