/*
 * Keeps the suspended state of PaymentSteps.processStep across resumptions: label marks the resume
 * point, and L$0 to L$5 plus I$0 carry values between suspension and resumption.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.state.items.CardInput;
import app.state.items.InstanceHolder;
import app.ui.image.CardState;
import app.ui.image.RequestOptions;

public final class StepContinuation extends ContinuationImpl {
    public final PaymentSteps this$0;
    public PaymentSteps L$0;
    public CardInput L$1;
    public CardState L$2;
    public Object L$3;
    public RequestOptions L$4;
    public InstanceHolder L$5;
    public int I$0;
    public int label;
    public Object result;

    public StepContinuation(PaymentSteps paymentSteps, Continuation continuation2) {
        super(continuation2);
        this.this$0 = paymentSteps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping the resume point in its low bits, then calls
        // processStep on the owner with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processStep(null, null, null, null, null, this);
    }
}
