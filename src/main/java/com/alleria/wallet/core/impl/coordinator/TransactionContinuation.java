/*
 * Resume frame for WalletCoordinator.handleGroupedDepositOutput, with slots for a coordinator and
 * a Transaction; when resumed it calls that method again with a null first argument, passing
 * itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.wallet.Transaction;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    /**
     * The only Transaction this frame keeps, because the re-entered call gets null in its place.
     */
    public Transaction L$1;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public TransactionContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.handleGroupedDepositOutput(this.this$0, null, this);
    }
}
