/*
 * Resume frame for WalletCoordinator.loadAddFundsState, with four Object slots, a PayoutLimits, an
 * EbtCardAccount, two booleans and three ints.
 */
package com.alleria.wallet.core.impl.coordinator;

import com.alleria.models.api.valsavex.EbtCardAccount;
import com.alleria.models.api.ewa.PayoutLimits;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayoutLimitsContinuation extends ContinuationImpl {
    /**
     * Only its sign bit is changed in invokeSuspend, so label 3 becomes -2147483645.
     */
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public PayoutLimits L$4;
    public EbtCardAccount L$5;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public final WalletCoordinator this$0;

    public PayoutLimitsContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // loadAddFundsState gets nothing but the coordinator and this frame, so its resumed state
        // lives entirely in the fields above.
        return WalletCoordinator.loadAddFundsState(this.this$0, this);
    }
}
