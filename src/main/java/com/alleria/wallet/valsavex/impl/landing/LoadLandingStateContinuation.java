/*
 * Saved state for resuming ValsaVexLandingViewModel.loadLandingState, holding a CancelTransfer, a
 * Success result and generic slots between suspension points; invokeSuspend re-enters
 * loadLandingState with this object and null for its second parameter.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.models.Success;

public final class LoadLandingStateContinuation extends ContinuationImpl {
    public Object L$0;
    public CancelTransfer L$4;
    public Object L$1;
    public Object L$2;
    public Success L$5;
    public int I$0;
    public Object result;
    public int label;
    public final ValsaVexLandingViewModel this$0;

    public LoadLandingStateContinuation(ValsaVexLandingViewModel valsaVexLandingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexLandingViewModel.loadLandingState(this.this$0, null, this);
    }
}
