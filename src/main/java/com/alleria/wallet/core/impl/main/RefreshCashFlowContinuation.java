/*
 * Suspended state for WalletMainViewModel.refreshCashFlow, saving one object and one int across
 * suspensions. invokeSuspend stores the resumed value, marks the label and re-enters
 * refreshCashFlow with null for the second argument.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation for the {@link WalletMainViewModel#refreshCashFlow} function.
 */
public final class RefreshCashFlowContinuation extends ContinuationImpl {
    public Object L$0;
    public int I$0;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public RefreshCashFlowContinuation(WalletMainViewModel viewModel, 
                                        ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 0 becomes Integer.MIN_VALUE itself.
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.refreshCashFlow(viewModel, null, this);
    }
}
