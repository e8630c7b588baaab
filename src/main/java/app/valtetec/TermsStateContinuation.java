/*
 * Suspension state for ValteTecViewModel.handleTermsOutput, keeping the owning view model, a
 * ValteTecCoordinatorStateHolder and a TermsInput between resumes. On resume it records the
 * delivered result, sets the sign bit of label and calls handleTermsOutput again with a null
 * second argument and this continuation.
 */
package app.valtetec;

import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorStateHolder;
import com.alleria.onboarding.base.api.terms.TermsInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ValteTecViewModel.handleTermsOutput.
 */
public final class TermsStateContinuation extends ContinuationImpl {
    public ValteTecViewModel termsOwner;
    public ValteTecCoordinatorStateHolder stateHolder;
    public TermsInput termsInput;
    public Object result;
    public int label;
    public final ValteTecViewModel valteTecViewModel;

    public TermsStateContinuation(ValteTecViewModel valteTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.valteTecViewModel = valteTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValteTecViewModel.handleTermsOutput(this.valteTecViewModel, null, this);
    }
}
