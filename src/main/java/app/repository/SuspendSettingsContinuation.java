/*
 * Keeps the state of a suspended PayoutService.fetchOrganizationSettings call; resuming stores the
 * delivered value in result, sets label's sign bit, and calls fetchOrganizationSettings with a
 * null argument and this continuation.
 */
package app.repository;

import app.models.ResultFactory;
import com.alleria.models.api.ewa.OrganizationSettings;
import zm.c_2;

public final class SuspendSettingsContinuation extends c_2 {
    /**
     * savedService, savedResultFactory and the OrganizationSettings in savedSettings are public
     * fields that this class never assigns.
     */
    public PayoutService savedService;
    public Object result;
    public ResultFactory savedResultFactory;
    public OrganizationSettings savedSettings;
    public final PayoutService this$0;
    public int label;


    public SuspendSettingsContinuation(PayoutService payoutService, c_2 continuation) {
        super(continuation);
        this.this$0 = payoutService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchOrganizationSettings(null, this);
    }
}
