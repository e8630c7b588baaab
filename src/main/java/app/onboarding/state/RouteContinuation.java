/*
 * Suspension frame for ClaimAccountCoordinator.claimWalletAccount; invokeSuspend stores the
 * resumed value, sets label's top bit to mark a resume, and calls claimWalletAccount with the
 * coordinator and this frame, leaving its handler, step, output, state, index and token fields
 * unset here.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator handler;
    public int step;
    public Object output;
    public Object state;
    public int index;
    public Object token;
    public final ClaimAccountCoordinator coordinator;

    public RouteContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.claimWalletAccount(coordinator, this);
    }
}
