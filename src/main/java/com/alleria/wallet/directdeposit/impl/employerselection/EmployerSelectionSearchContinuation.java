/*
 * Holds the paused state of the static showEmployerDetails, with slots for a LabelProvider, an
 * EmployerPillLayout, an Integer and a boolean that are left untouched here.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.parcel2.LabelProvider;

// Continuation of the suspending showEmployerDetails call.
public final class EmployerSelectionSearchContinuation extends zm.c_2 {
    public DirectDepositEmployerSelectionViewModel L$0;
    public LabelProvider L$1;
    public EmployerPillLayout L$2;
    public Integer L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final DirectDepositEmployerSelectionViewModel this$0;

    public EmployerSelectionSearchContinuation(DirectDepositEmployerSelectionViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes before showEmployerDetails is re-entered with this$0,
        // a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmployerSelectionViewModel.showEmployerDetails(this.this$0, null, this);
    }
}
