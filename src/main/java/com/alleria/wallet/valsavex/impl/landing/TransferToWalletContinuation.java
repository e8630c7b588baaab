/*
 * Saved state for resuming ValsaVexLandingViewModel.transferToWallet; only the view model and the
 * step label persist, and invokeSuspend re-enters transferToWallet with this object.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferToWalletContinuation extends ContinuationImpl {
    public ValsaVexLandingViewModel L$0;
    public Object result;
    public int label;
    public final ValsaVexLandingViewModel this$0;

    public TransferToWalletContinuation(ValsaVexLandingViewModel valsaVexLandingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexLandingViewModel.transferToWallet(this.this$0, this);
    }
}
