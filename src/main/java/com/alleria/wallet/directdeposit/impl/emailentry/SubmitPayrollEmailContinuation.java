/*
 * Holds the paused state of submitPayrollEmail on its view model, with three untyped slots and one
 * int slot that this class never touches.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

// Continuation of the suspending submitPayrollEmail call.
public final class SubmitPayrollEmailContinuation extends zm.c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public Object result;
    public int label;
    public final DirectDepositEmailEntryViewModel this$0;

    public SubmitPayrollEmailContinuation(DirectDepositEmailEntryViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps label's other bits; the call then goes to this$0 with a null
        // first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitPayrollEmail(null, this);
    }
}
