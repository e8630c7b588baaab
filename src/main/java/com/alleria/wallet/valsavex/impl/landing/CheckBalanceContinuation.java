/*
 * Saved state for resuming ValsaVexLandingViewModel.checkBalance after a suspension: it keeps the
 * view model, the click event and a flag between steps, and invokeSuspend re-enters checkBalance
 * with this object.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckBalanceContinuation extends ContinuationImpl {
    public ValsaVexLandingViewModel L$0;
    public HandleCheckBalanceClick L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ValsaVexLandingViewModel this$0;

    public CheckBalanceContinuation(ValsaVexLandingViewModel valsaVexLandingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption, so checkBalance reuses these saved fields
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexLandingViewModel.checkBalance(this.this$0, null, this);
    }
}
