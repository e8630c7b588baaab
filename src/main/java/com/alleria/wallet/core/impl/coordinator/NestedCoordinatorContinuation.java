/*
 * Resume frame for WalletCoordinator.handlePrimaryButtonClick with one coordinator slot.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedCoordinatorContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public NestedCoordinatorContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Each resume stores the value, sets the label's sign bit and calls the method again with
        // a null first argument.
        return WalletCoordinator.handlePrimaryButtonClick(this.this$0, null, this);
    }
}
