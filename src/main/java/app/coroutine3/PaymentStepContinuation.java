/*
 * Keeps the suspended state of the static PaymentSteps.processPayment across resumptions: label is
 * the resume point, the L$0 to L$6 and I$0 fields carry values between suspension and resumption,
 * and result holds the value resumed with.
 */
package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.fetch.DecodeResult;
import app.state.items.CardInput;
import app.state.items.InstanceHolder;
import app.ui.image.CardState;
import app.ui.image.RequestOptions;

public final class PaymentStepContinuation extends ContinuationImpl {
    public final PaymentSteps this$0;
    public PaymentSteps L$0;
    public DecodeResult L$1;
    public CardInput L$2;
    public CardState L$3;
    public Object L$4;
    public RequestOptions L$5;
    public InstanceHolder L$6;
    public int I$0;
    public int label;
    public Object result;

    public PaymentStepContinuation(PaymentSteps paymentSteps, Continuation continuation2) {
        super(continuation2);
        this.this$0 = paymentSteps;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // processPayment is static, so the owner this$0 goes in as its first argument and the six
        // data arguments are passed as null.
        return PaymentSteps.processPayment(this.this$0, null, null, null, null, null, null, this);
    }
}
