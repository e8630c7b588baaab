/*
 * Resume frame for WalletCoordinator.handleCardActivation with a single coordinator slot.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawStepContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public WithdrawStepContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Re-enters handleCardActivation with a null first argument, so the call's own argument is
        // not kept on this frame.
        return WalletCoordinator.handleCardActivation(this.this$0, null, this);
    }
}
