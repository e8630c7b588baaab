/*
 * Suspended state for WalletMainViewModel.loadTransactions, holding a view model in L$0 and a list
 * in L$1. Having no view model field for re-entry, it calls the static function with null for both
 * leading arguments and itself as the continuation.
 */
package com.alleria.wallet.core.impl.main;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTransactionsContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public List L$1;
    public int label;
    public Object result;

    public LoadTransactionsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WalletMainViewModel.loadTransactions(null, null, this);
    }
}
