/*
 * Suspended state for WalletMainViewModel.refreshTransactions, keeping a view model and a
 * HandleContentControlClick between suspensions. When resumed, it re-enters refreshTransactions
 * with itself.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation for the {@link WalletMainViewModel#refreshTransactions} function.
 */
public final class RefreshTransactionsContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public HandleContentControlClick L$1;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    /**
     * The given continuation is the completion resumed after refreshTransactions returns a final
     * value; this$0 is the view model used for re-entry.
     */
    public RefreshTransactionsContinuation(WalletMainViewModel viewModel, 
                                            ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.refreshTransactions(viewModel, null, this);
    }
}
