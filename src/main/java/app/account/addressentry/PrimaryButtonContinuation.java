/*
 * Resumption runs one way: invokeSuspend stores the incoming result, sets the sign bit of label
 * and re-enters the static handleSelmeZoOutput with the view model, null and this object.
 */
package app.account.addressentry;

import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput$PrimaryButtonClicked;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended handleSelmeZoOutput call. Its fields keep locals across
 * suspension.
 */
public final class PrimaryButtonContinuation extends ContinuationImpl {
    /**
     * Fixed at construction, so resuming always targets the same view model; model is a separate,
     * writable slot.
     */
    public final UpdateAddressCoordinatorViewModel viewModel;
    public UpdateAddressCoordinatorViewModel model;
    public SelmeZoOutput$PrimaryButtonClicked primaryButtonClicked;
    public Object result;
    public int label;

    public PrimaryButtonContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handleSelmeZoOutput(
            viewModel, null, this
        );
    }
}
