/*
 * Suspended state for WalletMainViewModel.loadCardAccount: two object slots, a CardAccount, an int
 * and the label, saved across a suspension. On resume it re-enters loadCardAccount with itself.
 */
package com.alleria.wallet.core.impl.main;

import com.alleria.models.api.wallet.CardAccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCardAccountContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public CardAccount L$2;
    public int I$0;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public LoadCardAccountContinuation(WalletMainViewModel viewModel, 
                                       ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        // Only the view model and this continuation are passed, and the call's result or a
        // suspension marker goes straight back to the resumer.
        return WalletMainViewModel.loadCardAccount(viewModel, this);
    }
}
