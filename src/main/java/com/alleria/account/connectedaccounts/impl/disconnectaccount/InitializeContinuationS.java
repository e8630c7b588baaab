/*
 * Keeps the progress of a suspended showDisconnectedToast call. Because that method is static,
 * invokeSuspend passes owner explicitly together with this object, after storing the resumed value
 * in result, so the call resumes against the same view model.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import coroutines.Continuation2;

public final class InitializeContinuationS extends Continuation2 {
    public final DisconnectAccountViewModel owner;
    public Object result;
    public DisconnectAccountViewModel spilledState;
    public int label;

    public InitializeContinuationS(DisconnectAccountViewModel disconnectAccountViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return DisconnectAccountViewModel.showDisconnectedToast(this.owner, this);
    }
}
