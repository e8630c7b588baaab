/*
 * Holds the suspended state for WalletCoordinator.access$handleKycStatus, keeping the coordinator
 * and a KycStatus in matchDtoArrSize across suspensions.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.alleria.models.api.wallet.kyc.KycStatus;

public final class HandleKycStatusContinuation extends ContinuationImpl {
    public WalletCoordinator coordinator;
    public KycStatus matchDtoArrSize;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public HandleKycStatusContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Oring in Integer.MIN_VALUE turns label 0 into -2147483648. The handler is then
        // re-entered with null for the status argument.
        this.label |= Integer.MIN_VALUE;
        return WalletCoordinator.access$handleKycStatus(this.this$0, null, this);
    }
}
