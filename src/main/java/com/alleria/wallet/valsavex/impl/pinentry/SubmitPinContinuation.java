/*
 * Resumes a suspended PinEntryViewModel.submitPin call: invokeSuspend stores the resumed value,
 * sets the sign bit of resultFlags and re-enters submitPin with this object.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import zm.c_2;

public final class SubmitPinContinuation extends c_2 {
    public PinEntryViewModel savedViewModel;
    /**
     * savedText and savedIndex are declared here, but nothing in this class touches them.
     */
    public String savedText;
    public int savedIndex;
    public Object result;
    public int resultFlags;
    public final PinEntryViewModel viewModel;

    public SubmitPinContinuation(PinEntryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return PinEntryViewModel.submitPin(viewModel, this);
    }
}
