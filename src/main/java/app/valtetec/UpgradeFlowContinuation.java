/*
 * Saves ValteTecViewModel.loadTerms's state while it is suspended: flowRef, workflowRef,
 * upgradeArgs and savedInt carry values across resumes. invokeSuspend keeps the result, marks the
 * resume on label and calls the static loadTerms again with this continuation.
 */
package app.valtetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ValteTecViewModel.loadTerms.
 */
public final class UpgradeFlowContinuation extends ContinuationImpl {
    public Object flowRef;
    public Object workflowRef;
    public Object upgradeArgs;
    public int savedInt;
    public Object result;
    public int label;
    public final ValteTecViewModel valteTecViewModel;

    public UpgradeFlowContinuation(ValteTecViewModel valteTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.valteTecViewModel = valteTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValteTecViewModel.loadTerms(this.valteTecViewModel, this);
    }
}
