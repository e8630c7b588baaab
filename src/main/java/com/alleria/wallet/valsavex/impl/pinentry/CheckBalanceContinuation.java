/*
 * Resumes a suspended PinEntryViewModel.checkBalance call: invokeSuspend stores the resumed value,
 * marks it in resultFlags and calls the static checkBalance again with this same object.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import zm.c_2;

public final class CheckBalanceContinuation extends c_2 {
    public PinEntryViewModel savedViewModel;
    public Object savedValue;
    public String savedText;
    public Object result;
    public int resultFlags;
    public final PinEntryViewModel viewModel;

    public CheckBalanceContinuation(PinEntryViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only bit 31, so flags of 0 become -2147483648 and any
        // lower bits stay as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return PinEntryViewModel.checkBalance(viewModel, this);
    }
}
