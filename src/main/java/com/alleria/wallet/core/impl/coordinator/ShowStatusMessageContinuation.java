/*
 * Holds the suspended state for WalletCoordinator.showStatusMessage, keeping the coordinator and a
 * StatusMessage across suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.alleria.models.api.wallet.StatusMessage;

public final class ShowStatusMessageContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public StatusMessage statusMessage;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ShowStatusMessageContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters showStatusMessage with null as the message argument, after result is stored
        // and Integer.MIN_VALUE is ored into label.
        return this.this$0.showStatusMessage(null, this);
    }
}
