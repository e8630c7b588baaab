/*
 * Saved state for resuming ValsaVexLandingViewModel.disconnectCard: three object slots, an int and
 * the step label persist across suspensions, and invokeSuspend re-enters disconnectCard with this
 * object.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectCardContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ValsaVexLandingViewModel this$0;

    public DisconnectCardContinuation(ValsaVexLandingViewModel valsaVexLandingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexLandingViewModel.disconnectCard(this.this$0, this);
    }
}
