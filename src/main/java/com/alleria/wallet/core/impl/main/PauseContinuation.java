/*
 * Suspended state for WalletMainViewModel.pause, storing a view model in L$0 and the label. On
 * resume it saves the incoming value, sets the label's sign bit and calls pause again with the
 * owning view model and itself.
 */
package com.alleria.wallet.core.impl.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PauseContinuation extends ContinuationImpl {
    public WalletMainViewModel L$0;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public PauseContinuation(WalletMainViewModel viewModel, 
                             ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.pause(viewModel, this);
    }
}
