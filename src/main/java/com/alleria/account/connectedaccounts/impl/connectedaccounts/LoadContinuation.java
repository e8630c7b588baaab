package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import coroutines.ContinuationImpl;
import app.models.ErrorInfo;

/**
 * Saved state for resuming the connected-accounts load, including a pending error.
 */
public final class LoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ErrorInfo L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectedAccountsViewModel this$0;

    public LoadContinuation(ConnectedAccountsViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    /**
     * Re-enters the loader with a placeholder false; the stored fields supply the real showLoader.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConnectedAccounts(false, this);
    }
}
