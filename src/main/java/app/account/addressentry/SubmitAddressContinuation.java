/*
 * Saved state for a suspended handlePhoneCodeEntryOutput call: three untyped spill slots, an int
 * index, the result and a label.
 */
package app.account.addressentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitAddressContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public int index;
    public Object result;
    public int label;

    public SubmitAddressContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its low bits, then re-enters the static handler with
        // the view model, null and this object.
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handlePhoneCodeEntryOutput(
            viewModel, null, this
        );
    }
}
