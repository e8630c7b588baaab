/*
 * Holds the suspended state of a WalletMainViewModel.fetchTransactions call: a view model, an
 * action and the label. On resume it feeds itself back into that function.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation for the {@link WalletMainViewModel#fetchTransactions} function.
 */
public final class FetchTransactionsContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public FetchTransactionsAction L$1;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    /**
     * The passed continuation becomes the completion that ContinuationImpl resumes once this one
     * finishes; this$0 is the view model used for re-entry.
     */
    public FetchTransactionsContinuation(WalletMainViewModel viewModel, 
                                         ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit and keeps the low bits, e.g. label 1 becomes 0x80000001, which is
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.fetchTransactions(viewModel, null, this);
    }
}
