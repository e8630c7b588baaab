/*
 * Keeps the suspended state of the static InstantTransferUpsellViewModel.sendPrimaryTap helper as
 * a Kotlin ContinuationImpl. On resume it stores the value in result, sets label's sign bit, and
 * calls sendPrimaryTap with the owning view model and this continuation.
 */
package app.ui.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendPrimaryTapContinuation extends ContinuationImpl {
    /**
     * Public and never assigned in this class.
     */
    public InstantTransferUpsellViewModel savedViewModel;
    public Object result;
    public final InstantTransferUpsellViewModel this$0;
    public int label;


    public SendPrimaryTapContinuation(InstantTransferUpsellViewModel instantTransferUpsellViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = instantTransferUpsellViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return InstantTransferUpsellViewModel.sendPrimaryTap(this.this$0, this);
    }
}
