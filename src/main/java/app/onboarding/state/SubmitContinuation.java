/*
 * Suspension frame for ClaimAccountCoordinator.processAccountReservation; on resume it keeps the
 * value in result, sets label's top bit to mark a resume, and calls processAccountReservation with
 * the coordinator and this frame, leaving state, output, index and token unset here.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object state;
    public Object output;
    public int index;
    public Object token;
    public final ClaimAccountCoordinator coordinator;

    public SubmitContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.processAccountReservation(coordinator, this);
    }
}
