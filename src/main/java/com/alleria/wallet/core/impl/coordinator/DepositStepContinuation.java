/*
 * Resume frame for WalletCoordinator.onAddFundsOptionSelected with a single coordinator slot.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DepositStepContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public DepositStepContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // The first argument is null on every resume, so anything the re-entered call needs has to
        // come from this frame or this$0.
        return WalletCoordinator.onAddFundsOptionSelected(this.this$0, null, this);
    }
}
