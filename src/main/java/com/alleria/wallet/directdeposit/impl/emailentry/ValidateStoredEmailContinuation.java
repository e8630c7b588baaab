/*
 * Holds the paused state of the static validateStoredEmail for one view model, with a single
 * view-model slot that this class leaves alone.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

// Continuation of the suspending validateStoredEmail call.
public final class ValidateStoredEmailContinuation extends zm.c_2 {
    public DirectDepositEmailEntryViewModel L$0;
    public Object result;
    public int label;
    public final DirectDepositEmailEntryViewModel this$0;

    public ValidateStoredEmailContinuation(DirectDepositEmailEntryViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label changes before this object is handed back to
        // validateStoredEmail along with this$0.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmailEntryViewModel.validateStoredEmail(this.this$0, this);
    }
}
