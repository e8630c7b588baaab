/*
 * Keeps the suspended state of PaymentSteps.processDeposit across resumptions: label holds the
 * resume point, and L$0 and L$1 carry a PaymentSteps and a ReleasableResource between suspension
 * and resumption.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resource.ReleasableResource;

public final class DepositContinuation extends ContinuationImpl {
    public final PaymentSteps this$0;
    public PaymentSteps L$0;
    public ReleasableResource L$1;
    public int label;
    public Object result;

    public DepositContinuation(PaymentSteps paymentSteps, Continuation continuation2) {
        super(continuation2);
        this.this$0 = paymentSteps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping the resume point in its low bits, then
        // re-enters processDeposit with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processDeposit(null, this);
    }
}
