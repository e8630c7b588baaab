/*
 * Saved state for VelviNexViewModel.toggleSetting. Unlike the other three continuations, it
 * resumes by calling the instance method on owner, passing false and itself after setting bit 31
 * of stateBits.
 */
package com.alleria.account.velvinex.impl.controls;

import coroutines.ContinuationImpl;

/**
 * Suspension state for VelviNexViewModel.toggleSetting.
 */
public final class ToggleContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int stateBits;
    public VelviNexViewModel cachedOwner;
    public final VelviNexViewModel owner;
    public Object result;

    public ToggleContinuation(VelviNexViewModel velviNexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.toggleSetting(false, this);
    }
}
