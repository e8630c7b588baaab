/*
 * Suspended state for WalletMainViewModel.loadOrganization. It saves the largest set of fields in
 * this group across suspensions: three objects, a CardAccount, an OrganizationSettings and an int.
 * On resume it stores the incoming value, marks the label's sign bit and re-enters
 * loadOrganization with null for the second argument.
 */
package com.alleria.wallet.core.impl.main;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadOrganizationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public CardAccount L$3;
    public OrganizationSettings L$4;
    public int I$0;
    public int label;
    public Object result;
    public final WalletMainViewModel this$0;

    public LoadOrganizationContinuation(WalletMainViewModel viewModel, 
                                        ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        WalletMainViewModel viewModel = this.this$0;
        return WalletMainViewModel.loadOrganization(viewModel, null, this);
    }
}
