/*
 * Keeps the state of a suspended PayoutService.loadSettingsCached call; on resume it stores the
 * value in result, sets label's sign bit, and calls loadSettingsCached with null, false and this
 * continuation.
 */
package app.repository;

import zm.c_2;

public final class SuspendFlagContinuation extends c_2 {
    /**
     * Neither savedService nor savedText is assigned in this class; both are public for outside
     * use.
     */
    public PayoutService savedService;
    public Object result;
    public String savedText;
    public final PayoutService this$0;
    public int label;


    public SuspendFlagContinuation(PayoutService payoutService, c_2 continuation) {
        super(continuation);
        this.this$0 = payoutService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSettingsCached(null, false, this);
    }
}
