/*
 * Holds the suspended state for WalletCoordinator.checkCardActivation: only the coordinator, the
 * resumed result and the label.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckCardActivationContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public CheckCardActivationContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Ors Integer.MIN_VALUE into label before calling checkCardActivation again with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.checkCardActivation(this.this$0, this);
    }
}
