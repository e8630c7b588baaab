/*
 * Carries ValteTecViewModel.loadAccountUpgrade across suspensions, saving a state copy, an
 * UpgradeAction, workflow and flow references and an int slot. When resumed it stores the result,
 * sets the sign bit of label and re-enters loadAccountUpgrade with null as the second argument and
 * this continuation.
 */
package app.valtetec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ValteTecViewModel.loadAccountUpgrade.
 */
public final class UpgradeStepContinuation extends ContinuationImpl {
    public Object stateCopy;
    public UpgradeAction action;
    public Object workflowRef;
    public Object flowRef;
    public int savedInt;
    public Object result;
    public int label;
    public final ValteTecViewModel valteTecViewModel;

    public UpgradeStepContinuation(ValteTecViewModel valteTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.valteTecViewModel = valteTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValteTecViewModel.loadAccountUpgrade(this.valteTecViewModel, null, this);
    }
}
