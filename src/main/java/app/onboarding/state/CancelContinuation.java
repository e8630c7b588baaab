/*
 * Suspension frame for ClaimAccountCoordinator.handleUpdatePhoneOutput; on resume it stores the
 * value, sets label's top bit to flag a resume, and calls the static handler again with this frame
 * and a null first argument.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CancelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public final ClaimAccountCoordinator coordinator;

    public CancelContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleUpdatePhoneOutput(coordinator, null, this);
    }
}
