/*
 * Resuming stores the delivered result, sets the sign bit of label and re-enters the static
 * handleRaltaRelOutput with the fixed view model, null and this object.
 */
package app.account.addressentry;

import android.os.Parcelable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for a suspended handleRaltaRelOutput call. It keeps the saved Parcelable
 * across suspension.
 */
public final class RestoreStateContinuation extends ContinuationImpl {
    public final UpdateAddressCoordinatorViewModel viewModel;
    /**
     * Writable slot, separate from the final viewModel field above.
     */
    public UpdateAddressCoordinatorViewModel model;
    public Parcelable savedState;
    public Object result;
    public int label;

    public RestoreStateContinuation(
        UpdateAddressCoordinatorViewModel viewModel,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits of label survive; only the sign bit is added before the handler is called
        // again.
        label |= Integer.MIN_VALUE;
        return UpdateAddressCoordinatorViewModel.handleRaltaRelOutput(
            viewModel, null, this
        );
    }
}
