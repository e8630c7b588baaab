/*
 * Saved state for a suspended navigateToPhoneCodeEntry call: the fixed view model, a second model
 * slot, the result and a label.
 */
package app.account.addressentry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigateBackContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    public UpdateAddressCoordinatorViewModel model;
    public Object result;
    public int label;

    public NavigateBackContinuation(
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
        // Resumes through the instance method, passing only this continuation, not through a
        // static handler.
        return this.viewModel.navigateToPhoneCodeEntry(this);
    }
}
