/*
 * Holds the suspended state for WalletCoordinator.access$refreshAccountState. Besides result and
 * label, it keeps two untyped slots and an int between suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAccountStateContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public int value;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public RefreshAccountStateContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact. The call then passes null as
        // its second argument.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.access$refreshAccountState(this.this$0, null, this);
    }
}
