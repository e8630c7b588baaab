/*
 * Resume frame for WalletCoordinator.checkKycStatus, with two Object slots and one int slot that
 * this class never reads or writes itself; when resumed it calls checkKycStatus again, passing
 * itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountStepContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public AccountStepContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits stay as they were, so label 1 becomes
        // -2147483647.
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.checkKycStatus(this.this$0, this);
    }
}
