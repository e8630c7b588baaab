/*
 * Saved state for a suspended UpdateAddressCoordinatorViewModel.handleSelectSecondaryAddressOutput
 * call: two untyped spill slots, the delivered result and a label.
 */
package app.account.addressentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmAddressContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    public Object spill1;
    public Object spill2;
    public Object result;
    public int label;

    public ConfirmAddressContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits, then re-enters the static handler
        // with the same view model, null and this object.
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handleSelectSecondaryAddressOutput(
            viewModel, null, this
        );
    }
}
