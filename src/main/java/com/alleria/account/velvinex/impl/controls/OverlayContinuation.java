/*
 * Holds the locals and the resume value for VelviNexViewModel.updateOverlay while it is suspended.
 * invokeSuspend stores the value, marks stateBits and re-enters updateOverlay with this object as
 * its continuation.
 */
package com.alleria.account.velvinex.impl.controls;

import coroutines.ContinuationImpl;

/**
 * Suspension state for VelviNexViewModel.updateOverlay.
 */
public final class OverlayContinuation extends ContinuationImpl {
    public boolean Z$0;
    public int stateBits;
    public VelviNexViewModel cachedOwner;
    public String key;
    public final VelviNexViewModel owner;
    public Object result;

    public OverlayContinuation(VelviNexViewModel velviNexViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = velviNexViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only bit 31, so any lower bits already in stateBits are
        // kept.
        this.stateBits |= Integer.MIN_VALUE;
        return VelviNexViewModel.updateOverlay(this.owner, null, false, this);
    }
}
