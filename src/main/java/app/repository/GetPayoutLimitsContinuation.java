/*
 * Keeps the state of a suspended PayoutService.getPayoutLimits call; resuming records the
 * delivered value in result, sets label's sign bit, and re-invokes getPayoutLimits with a null
 * argument and this object.
 */
package app.repository;

import zm.c_2;

public final class GetPayoutLimitsContinuation extends c_2 {
    public Object result;
    public final PayoutService this$0;
    public int label;


    public GetPayoutLimitsContinuation(PayoutService service, c_2 continuation) {
        super(continuation);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPayoutLimits(null, this);
    }
}
