/*
 * Holds the paused state of the static handleContinue for one
 * DirectDepositEmployerSelectionViewModel, with one view-model slot that this class never reads.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

// Continuation of the suspending handleContinue call.
public final class EmployerSelectionLoadContinuation extends zm.c_2 {
    public DirectDepositEmployerSelectionViewModel L$0;
    public Object result;
    public int label;
    public final DirectDepositEmployerSelectionViewModel this$0;

    public EmployerSelectionLoadContinuation(DirectDepositEmployerSelectionViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set before this same object goes back into handleContinue.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmployerSelectionViewModel.handleContinue(this.this$0, this);
    }
}
