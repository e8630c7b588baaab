/*
 * Suspension frame for EditProfileViewModel.refreshUserDetails, whose public fields hold values
 * across a suspension. Resuming records the result and sets the sign bit of label. It then
 * re-enters refreshUserDetails with false and this frame as the continuation.
 */
package app.account.profile;

import app.models.ErrorInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDataContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object savedState;
    public ErrorInfo errorInfo;
    public int savedIndex;
    public Object result;
    public int label;
    public final EditProfileViewModel viewModel;

    public FetchDataContinuation(final EditProfileViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EditProfileViewModel.refreshUserDetails(this.viewModel, false, this);
    }
}
