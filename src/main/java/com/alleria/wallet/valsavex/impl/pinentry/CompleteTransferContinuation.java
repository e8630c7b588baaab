/*
 * Resumes a suspended PinEntryViewModel.completeTransfer call. The constructor keeps the view
 * model and completion; invokeSuspend stores the result, sets bit 31 of resultFlags, then calls
 * completeTransfer again with this object.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import zm.c_2;

public final class CompleteTransferContinuation extends c_2 {
    /**
     * No code in this class writes or reads the saved fields.
     */
    public PinEntryViewModel savedViewModel;
    public Object savedFirst;
    public Object savedSecond;
    public String savedKey;
    public Object result;
    public int resultFlags;
    public final PinEntryViewModel viewModel;

    public CompleteTransferContinuation(PinEntryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return PinEntryViewModel.completeTransfer(viewModel, this);
    }
}
