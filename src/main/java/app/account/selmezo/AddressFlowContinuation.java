/*
 * Saved state for a suspended AddressDetailsComposables.loadAddressDetails call, holding a
 * FormState, an int index, the result and a label; resuming re-enters that static method with
 * null, 0 and this object.
 */
package app.account.selmezo;

import app.statements.ui.AddressDetailsComposables;
import forms.FormState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressFlowContinuation extends ContinuationImpl {
    public FormState formState;
    public int index;
    public Object result;
    public int label;

    public AddressFlowContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AddressDetailsComposables.loadAddressDetails(null, 0, this);
    }
}
