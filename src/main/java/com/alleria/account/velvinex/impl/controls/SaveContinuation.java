/*
 * Carries the saved fields and resume value for VelviNexViewModel.saveSettings across a
 * suspension. On resume it records the value, sets bit 31 of stateBits and calls saveSettings
 * again, passing null and false alongside itself.
 */
package com.alleria.account.velvinex.impl.controls;

import coroutines.ContinuationImpl;

/**
 * Suspension state for VelviNexViewModel.saveSettings.
 */
public final class SaveContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public int stateBits;
    public final VelviNexViewModel this$0;
    public Object result;

    public SaveContinuation(VelviNexViewModel velviNexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return VelviNexViewModel.saveSettings(this.this$0, null, false, this);
    }
}
