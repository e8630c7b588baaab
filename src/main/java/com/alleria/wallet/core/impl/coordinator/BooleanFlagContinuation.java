/*
 * Resume frame for WalletCoordinator.handleWithdraw, with slots for three Objects, a CardState, a
 * boolean and an int, plus the value it was last resumed with.
 */
package com.alleria.wallet.core.impl.coordinator;

import cards.CardState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanFlagContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public CardState L$3;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public BooleanFlagContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Every resume passes false as the boolean argument, whatever the first call received, so
        // the only boolean this frame keeps is Z$0.
        return WalletCoordinator.handleWithdraw(this.this$0, false, this);
    }
}
