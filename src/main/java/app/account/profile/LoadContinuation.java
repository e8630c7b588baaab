/*
 * Suspension frame for EditProfileViewModel.loadEditProfileState that keeps a view model reference
 * and a read string across a suspension. On resumption it stores the result, sets the sign bit of
 * label and calls loadEditProfileState again with this frame.
 */
package app.account.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public EditProfileViewModel savedViewModel;
    public String readValue;
    public Object result;
    public int label;
    public final EditProfileViewModel viewModel;

    public LoadContinuation(final EditProfileViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EditProfileViewModel.loadEditProfileState(this.viewModel, this);
    }
}
