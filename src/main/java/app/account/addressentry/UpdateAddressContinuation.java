/*
 * Saved state for a suspended handleAddressEntryOutput call, with typed slots for two Address
 * values plus an untyped value, an int index, the result and a label.
 */
package app.account.addressentry;

import com.alleria.models.api.profile.Address;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAddressContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    public UpdateAddressCoordinatorViewModel model;
    public Address address;
    public Address normalizedAddress;
    public Object value;
    public int index;
    public Object result;
    public int label;

    public UpdateAddressContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its low bits, then calls the static handler with the
        // fixed view model, null and this object.
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handleAddressEntryOutput(
            viewModel, null, this
        );
    }
}
