/*
 * Suspension frame for ClaimAccountCoordinator.buildWelcomeInput: invokeSuspend records the
 * resumed value, sets label's top bit to flag a resume, and calls buildWelcomeInput again with
 * this frame as its only argument.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClaimAccountCoordinator coordinator;

    public ContinueContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return coordinator.buildWelcomeInput(this);
    }
}
