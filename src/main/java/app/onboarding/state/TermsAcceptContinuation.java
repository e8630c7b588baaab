/*
 * Suspension frame for ClaimAccountCoordinator.handleTermsOutput; on resume it saves the value,
 * sets label's top bit to mark the call as a resume, and re-enters the static handler with this
 * frame and a null first argument, leaving self and the TermsInput field unset here.
 */
package app.onboarding.state;

import com.alleria.onboarding.base.api.terms.TermsInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsAcceptContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public TermsInput input;
    public final ClaimAccountCoordinator coordinator;

    public TermsAcceptContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleTermsOutput(coordinator, null, this);
    }
}
