/*
 * Suspended state for WalletMainStateUpdateCoroutine.handleGroupedDeposits, holding a view model,
 * a list and the label. Unlike most of its siblings, it keeps no view model reference of its own
 * for re-entry.
 */
package com.alleria.wallet.core.impl.main;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleGroupedDepositsContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public List L$1;
    public int label;
    public Object result;

    public HandleGroupedDepositsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever the static function returns, including a suspension marker, goes straight back
        // to the resumer.
        return WalletMainStateUpdateCoroutine.handleGroupedDeposits(null, null, null, null, this);
    }
}
