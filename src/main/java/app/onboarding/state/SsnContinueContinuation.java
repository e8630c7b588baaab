/*
 * Suspension frame for ClaimAccountCoordinator.handleSsnEntryOutput; invokeSuspend saves the
 * resumed value, sets label's top bit to mark a resume, and calls the static handler again with
 * this frame and a null first argument, while its self and SsnEntryOutput.Continue output fields
 * are not set here.
 */
package app.onboarding.state;

import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryOutput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsnContinueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    public SsnEntryOutput.Continue output;
    public final ClaimAccountCoordinator coordinator;

    public SsnContinueContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handleSsnEntryOutput(coordinator, null, this);
    }
}
