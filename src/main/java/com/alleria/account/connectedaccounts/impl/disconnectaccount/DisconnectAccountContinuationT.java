/*
 * Keeps the progress of a suspended disconnectEwaAccount call on owner. invokeSuspend stores the
 * value the call resumed with, then calls that method again, passing this same object so the
 * method receives its saved label and result.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import coroutines.Continuation2;

public final class DisconnectAccountContinuationT extends Continuation2 {
    public final DisconnectAccountViewModel owner;
    public int label;
    public Object result;
    public int spilledIndex;
    public Object spilledValue;

    public DisconnectAccountContinuationT(DisconnectAccountViewModel disconnectAccountViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The re-entered method reads the resumed value from here.
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.disconnectEwaAccount(this);
    }
}
