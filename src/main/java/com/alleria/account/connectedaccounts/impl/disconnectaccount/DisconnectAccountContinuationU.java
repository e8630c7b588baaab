/*
 * Keeps the progress of a suspended disconnectBankAccount call on owner. invokeSuspend stores the
 * resumed value and calls that method again with this same object, so the method receives its
 * saved label and result.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import coroutines.Continuation2;

public final class DisconnectAccountContinuationU extends Continuation2 {
    public final DisconnectAccountViewModel owner;
    public int label;
    public Object result;
    public int spilledIndex;
    public Object spilledValue;

    public DisconnectAccountContinuationU(DisconnectAccountViewModel disconnectAccountViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = disconnectAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // On every resume the first argument is passed as 0L, whatever value the first call used.
        return this.owner.disconnectBankAccount(0L, this);
    }
}
