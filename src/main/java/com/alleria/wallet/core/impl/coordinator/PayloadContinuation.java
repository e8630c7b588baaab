/*
 * Resume frame for WalletCoordinator.handleMoveFundsOutput, with slots for a coordinator and a
 * MoveFundsOutput; when resumed it calls that method again with a null first argument, passing
 * itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import movefunds.MoveFundsOutput;

public final class PayloadContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    /**
     * The only MoveFundsOutput this frame keeps, because the re-entered call gets null in its
     * place.
     */
    public MoveFundsOutput L$1;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public PayloadContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.handleMoveFundsOutput(this.this$0, null, this);
    }
}
