/*
 * Resumes a suspended PinEntryViewModel.loadSession call by storing the result, setting the sign
 * bit of resultFlags and passing this object back into loadSession.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import zm.c_2;

public final class LoadSessionContinuation extends c_2 {
    public PinEntryViewModel savedViewModel;
    public Object result;
    public int resultFlags;
    public final PinEntryViewModel viewModel;

    public LoadSessionContinuation(PinEntryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 leaves every lower flag bit unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return PinEntryViewModel.loadSession(viewModel, this);
    }
}
