/*
 * Suspension frame for ClaimAccountCoordinator.handlePhoneCodeEntryOutput; on resume it saves the
 * value, sets label's top bit to mark a resume, and re-enters the handler with this frame and a
 * null first argument.
 */
package app.onboarding.state;

import app.auth.SignUpUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TermsSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ClaimAccountCoordinator self;
    /**
     * These slots for a SignUpUseCase, four strings, state, index, session and output are declared
     * but not set by this class.
     */
    public SignUpUseCase signUpUseCase;
    public String first;
    public String second;
    public String third;
    public Object state;
    public String fourth;
    public int index;
    public Object session;
    public Object output;
    public final ClaimAccountCoordinator coordinator;

    public TermsSubmitContinuation(ClaimAccountCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return ClaimAccountCoordinator.handlePhoneCodeEntryOutput(coordinator, null, this);
    }
}
