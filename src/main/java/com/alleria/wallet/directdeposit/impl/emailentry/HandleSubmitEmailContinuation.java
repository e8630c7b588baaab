/*
 * Keeps the paused state of DirectDepositEmailEntryViewModel.handleSubmitEmail: its view model
 * plus typed and untyped slots, including a LatestDirectDepositForm and a Failure, which this
 * class itself never touches.
 */
package com.alleria.wallet.directdeposit.impl.emailentry;

import app.models.Failure;
import app.wallet4.LatestDirectDepositForm;

// Continuation of the suspending handleSubmitEmail call.
public final class HandleSubmitEmailContinuation extends zm.c_2 {
    public DirectDepositEmailEntryViewModel L$0;
    public Object L$1;
    public Object L$2;
    public LatestDirectDepositForm L$3;
    public Failure L$4;
    public int I$0;
    public Object result;
    public int label;
    public final DirectDepositEmailEntryViewModel this$0;

    public HandleSubmitEmailContinuation(DirectDepositEmailEntryViewModel this$0, zm.c_2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves label's other bits as they
        // were, before this object and a null argument go back into handleSubmitEmail.
        this.label |= Integer.MIN_VALUE;
        return DirectDepositEmailEntryViewModel.handleSubmitEmail(this.this$0, null, this);
    }
}
