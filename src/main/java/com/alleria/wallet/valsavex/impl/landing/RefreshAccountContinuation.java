/*
 * Saved state for resuming ValsaVexLandingViewModel.refreshAccount: it keeps the view model, a
 * Parcelable, an EbtTransferRequestData, an Integer, a flag, an int and generic slots across
 * suspensions, and invokeSuspend re-enters refreshAccount with this object.
 */
package com.alleria.wallet.valsavex.impl.landing;

import android.os.Parcelable;

import com.alleria.models.api.valsavex.EbtTransferRequestData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAccountContinuation extends ContinuationImpl {
    public ValsaVexLandingViewModel L$0;
    public Object L$2;
    public Object L$3;
    public Parcelable L$1;
    public EbtTransferRequestData L$6;
    public Object L$4;
    public Integer L$5;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final ValsaVexLandingViewModel this$0;

    public RefreshAccountContinuation(ValsaVexLandingViewModel valsaVexLandingViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexLandingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, refreshAccount reads its saved fields instead of starting from
        // scratch.
        this.label |= Integer.MIN_VALUE;
        return ValsaVexLandingViewModel.refreshAccount(this.this$0, null, this);
    }
}
