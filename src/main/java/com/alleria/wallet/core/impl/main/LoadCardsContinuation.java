/*
 * Minimal suspended state for WalletMainViewModel.loadCards: just the label and the last result,
 * plus the owning view model used to re-enter the call.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCardsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public LoadCardsContinuation(WalletMainViewModel viewModel, 
                                 ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        // Unlike its siblings, this resumes through an instance call rather than a static helper.
        return viewModel.loadCards(this);
    }
}
