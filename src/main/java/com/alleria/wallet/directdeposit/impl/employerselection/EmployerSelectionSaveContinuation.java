/*
 * Holds the paused state of updateLastPayDate, with slots for a String, two EmployerPillLayout
 * values, an Integer and a boolean that this class never touches.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

// Continuation of the suspending updateLastPayDate call.
public final class EmployerSelectionSaveContinuation extends zm.c_2 {
    public DirectDepositEmployerSelectionViewModel L$0;
    public String L$1;
    public EmployerPillLayout L$2;
    public EmployerPillLayout L$3;
    public Integer L$4;
    public boolean Z$0;
    public Object result;
    public int label;
    public final DirectDepositEmployerSelectionViewModel this$0;

    public EmployerSelectionSaveContinuation(DirectDepositEmployerSelectionViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without disturbing label's other bits, then updateLastPayDate runs
        // again on this$0 with two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLastPayDate(null, null, this);
    }
}
