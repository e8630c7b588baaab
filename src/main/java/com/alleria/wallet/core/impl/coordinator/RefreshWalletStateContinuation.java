/*
 * Holds the suspended state for WalletCoordinator.access$refreshWalletState, keeping two untyped
 * slots, a ParcelableModel in stateHolder and an int across suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.wallet4.ParcelableModel;

public final class RefreshWalletStateContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public ParcelableModel stateHolder;
    public int value;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public RefreshWalletStateContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gains Integer.MIN_VALUE, so 2 becomes -2147483646. The call then re-enters with
        // only the coordinator and this continuation.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.access$refreshWalletState(this.this$0, this);
    }
}
