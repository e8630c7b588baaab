/*
 * Resumes a suspended PinEntryViewModel.refreshBalance call by recording the result, setting bit
 * 31 of resultFlags and calling refreshBalance again with this object.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import zm.c_2;

public final class RefreshBalanceContinuation extends c_2 {
    public PinEntryViewModel savedViewModel;
    public Object result;
    public int resultFlags;
    public final PinEntryViewModel viewModel;

    public RefreshBalanceContinuation(PinEntryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, flags of 1 become 0x80000001, so the lower bit is kept.
        this.resultFlags |= Integer.MIN_VALUE;
        return PinEntryViewModel.refreshBalance(viewModel, this);
    }
}
