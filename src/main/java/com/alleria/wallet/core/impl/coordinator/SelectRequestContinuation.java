/*
 * Resume frame for WalletCoordinator.handleCardStatusUpdate, with slots for a coordinator, a
 * CardStatusUpdate and an int.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectRequestContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    public CardStatusUpdate L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public SelectRequestContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Calls the method again with a null first argument, so the CardStatusUpdate it still
        // needs sits in L$1.
        return WalletCoordinator.handleCardStatusUpdate(this.this$0, null, this);
    }
}
