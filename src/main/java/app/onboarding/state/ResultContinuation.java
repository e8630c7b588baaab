/*
 * Suspension frame for ClaimAccountCoordinator.handlePhoneNumberSubmitted; on resume it saves the
 * value, sets label's top bit to mark a resume, and re-enters the handler with a null first
 * argument, while its state, output, index and token fields are not set here.
 */
package app.onboarding.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object state;
    public Object output;
    public int index;
    public Object token;
    public final ClaimAccountCoordinator coordinator;

    public ResultContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handlePhoneNumberSubmitted(coordinator, null, this);
    }
}
