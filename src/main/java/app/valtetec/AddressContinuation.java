/*
 * Keeps ValteTecViewModel.upgradeAccount's locals across suspensions so the call can pick up where
 * it stopped. These include a Success in addressRibProp, the int slots types and savedInt, and
 * several untyped references. Resuming stores the result, sets the sign bit of label and calls the
 * static upgradeAccount again with this continuation.
 */
package app.valtetec;

import app.models.Success;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of ValteTecViewModel.upgradeAccount.
 */
public final class AddressContinuation extends ContinuationImpl {
    public Object workflowRef;
    public Object stateCopy;
    public Object flowRef;
    public Object upgradeArgs;
    public Success addressRibProp;
    public int types;
    public int savedInt;
    public Object result;
    public int label;
    public final ValteTecViewModel valteTecViewModel;

    public AddressContinuation(ValteTecViewModel valteTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.valteTecViewModel = valteTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ValteTecViewModel.upgradeAccount(this.valteTecViewModel, this);
    }
}
