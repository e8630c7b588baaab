/*
 * Suspended state for WalletMainViewModel.loadMore, keeping a view model and a
 * HandleGroupedDepositsClickAction between suspensions. invokeSuspend records the resumed value
 * and re-enters loadMore with itself.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMoreContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public HandleGroupedDepositsClickAction L$1;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public LoadMoreContinuation(WalletMainViewModel viewModel, 
                                ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 2 becomes 0x80000002; only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.loadMore(viewModel, null, this);
    }
}
