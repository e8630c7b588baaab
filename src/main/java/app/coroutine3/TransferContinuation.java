/*
 * Keeps the suspended state of ReleasableResource.transfer across resumptions; this$0 is the
 * resource the call runs on, and L$0 and L$1 carry a ReleasableResource and a PaymentSteps between
 * suspension and resumption.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.resource.ReleasableResource;

public final class TransferContinuation extends ContinuationImpl {
    public final ReleasableResource this$0;
    public ReleasableResource L$0;
    public PaymentSteps L$1;
    public int label;
    public Object result;

    public TransferContinuation(ReleasableResource releasableResource, Continuation continuation2) {
        super(continuation2);
        this.this$0 = releasableResource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit before transfer is re-entered on this$0.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transfer(null, this);
    }
}
