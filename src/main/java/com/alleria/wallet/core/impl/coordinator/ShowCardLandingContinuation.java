/*
 * Holds the suspended state for WalletCoordinator.showCardLanding, with two coordinator slots,
 * first and walletCoordinator, kept across suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowCardLandingContinuation extends ContinuationImpl {
    public WalletCoordinator first;
    public WalletCoordinator walletCoordinator;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ShowCardLandingContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters showCardLanding on the owning coordinator after recording result and setting
        // the top bit of label.
        return this.this$0.showCardLanding(this);
    }
}
