/*
 * Keeps the progress of a suspended performDisconnect call on owner. invokeSuspend stores the
 * resumed value in result and calls performDisconnect again with this object, which also offers a
 * spilledState slot typed as the view model.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import coroutines.Continuation2;

public final class InitializeContinuationR extends Continuation2 {
    public final DisconnectAccountViewModel owner;
    public Object result;
    public DisconnectAccountViewModel spilledState;
    public int label;

    public InitializeContinuationR(DisconnectAccountViewModel disconnectAccountViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performDisconnect(this);
    }
}
