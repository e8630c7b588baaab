/*
 * Keeps the suspended locals of WalletCoordinator.activateCard between suspension points: the
 * coordinator, the request, the state holder and a string. invokeSuspend resumes that call with
 * this object.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivateCardContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public CardActivationRequest request;
    public WalletCoordinatorStateHolder stateHolder;
    public String value;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ActivateCardContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the low bits, so label 1 becomes -2147483647. activateCard is then
        // re-entered with null as the request argument.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.activateCard(this.this$0, null, this);
    }
}
