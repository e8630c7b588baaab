/*
 * Saved state for a suspended handleAddressSearchOutput call: a model slot, an untyped value, an
 * int index, the result and a label.
 */
package app.account.addressentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateAddressContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    public UpdateAddressCoordinatorViewModel model;
    public Object value;
    public int index;
    public Object result;
    public int label;

    public ValidateAddressContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label without touching its low bits, then re-enters the static
        // handler with the view model, null and this object.
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handleAddressSearchOutput(
            viewModel, null, this
        );
    }
}
