/*
 * Holds the paused state of the static loadOrganization, including an AccountKind slot and a slot
 * typed as this same class.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.wallet4.AccountKind;

// Continuation of the suspending loadOrganization call.
public final class EmployerSelectionStepContinuation extends zm.c_2 {
    public Object L$0;
    public AccountKind L$1;
    public EmployerSelectionStepContinuation L$2;
    public int I$0;
    public Object result;
    public int label;
    public final DirectDepositEmployerSelectionViewModel this$0;

    public EmployerSelectionStepContinuation(DirectDepositEmployerSelectionViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to label, keeping its other bits, before loadOrganization is
        // called again with a null argument.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmployerSelectionViewModel.loadOrganization(this.this$0, null, this);
    }
}
