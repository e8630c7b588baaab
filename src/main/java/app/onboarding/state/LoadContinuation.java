/*
 * Suspension frame for ClaimAccountCoordinator.handleAppIntroductionOutput; on resume it stores
 * the incoming value, sets label's top bit so the call counts as a resume, and re-enters the
 * static handler with this frame and a null first argument.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public final ClaimAccountCoordinator coordinator;

    public LoadContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleAppIntroductionOutput(coordinator, null, this);
    }
}
