/*
 * Suspension frame for ClaimAccountCoordinator.handleEmailEntryOutput; on resume it records the
 * value, sets label's top bit to mark the call as a resume, and invokes the static handler again
 * with this frame and a null first argument.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public final ClaimAccountCoordinator coordinator;

    public SaveContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleEmailEntryOutput(coordinator, null, this);
    }
}
