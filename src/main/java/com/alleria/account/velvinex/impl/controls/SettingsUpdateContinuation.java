/*
 * Keeps attemptCount, pendingValue and resultEither for VelviNexViewModel.updateSettings between
 * suspensions. Resuming stores the incoming value, sets the top bit of stateBits, and calls
 * updateSettings with only the owner and this continuation.
 */
package com.alleria.account.velvinex.impl.controls;

import com.alleria.networking.api.models.Either;

import coroutines.ContinuationImpl;

/**
 * Suspension state for VelviNexViewModel.updateSettings.
 */
public final class SettingsUpdateContinuation extends ContinuationImpl {
    public int attemptCount;
    public Object pendingValue;
    public Either resultEither;
    public int stateBits;
    public final VelviNexViewModel this$0;
    public Object result;

    public SettingsUpdateContinuation(VelviNexViewModel velviNexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return VelviNexViewModel.updateSettings(this.this$0, this);
    }
}
