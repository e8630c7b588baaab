/*
 * Holds ValteTecViewModel.handleDialogOutput's state over a suspension: termsOwner and termsInput
 * keep their values and label tracks progress. invokeSuspend stores the result, marks the resume
 * and re-enters handleDialogOutput with this continuation, passing null as the second argument.
 */
package app.valtetec;

import com.alleria.onboarding.base.api.terms.TermsInput;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ValteTecViewModel.handleDialogOutput.
 */
public final class TermsContinuation extends ContinuationImpl {
    public ValteTecViewModel termsOwner;
    public TermsInput termsInput;
    public Object result;
    public int label;
    public final ValteTecViewModel valteTecViewModel;

    public TermsContinuation(ValteTecViewModel valteTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.valteTecViewModel = valteTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValteTecViewModel.handleDialogOutput(this.valteTecViewModel, null, this);
    }
}
