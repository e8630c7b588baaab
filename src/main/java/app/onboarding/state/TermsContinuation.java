/*
 * Suspension frame for ClaimAccountCoordinator.handleTermsScreenOutput; invokeSuspend stores the
 * resumed value, sets label's top bit to mark a resume, and calls the static handler again with
 * this frame and a null first argument, while self and the TermsInput field are not set here.
 */
package app.onboarding.state;

import com.alleria.onboarding.base.api.terms.TermsInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public TermsInput input;
    public final ClaimAccountCoordinator coordinator;

    public TermsContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleTermsScreenOutput(coordinator, null, this);
    }
}
