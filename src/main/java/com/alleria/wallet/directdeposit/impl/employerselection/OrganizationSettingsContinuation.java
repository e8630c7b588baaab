/*
 * Holds the paused state of the static loadEmployerState, with untyped slots plus an NTuple2, an
 * OrganizationSettings and an int that this class never touches.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import com.alleria.models.api.ewa.OrganizationSettings;

import app.models.NTuple2;

// Continuation of the suspending loadEmployerState call.
public final class OrganizationSettingsContinuation extends zm.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public NTuple2 L$3;
    public OrganizationSettings L$4;
    public int I$0;
    public Object result;
    public int label;
    public final DirectDepositEmployerSelectionViewModel this$0;

    public OrganizationSettingsContinuation(DirectDepositEmployerSelectionViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only label's sign bit is set before loadEmployerState is entered again with this$0, a
        // null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmployerSelectionViewModel.loadEmployerState(this.this$0, null, this);
    }
}
