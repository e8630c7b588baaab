/*
 * Suspension frame for EditProfileViewModel.updateEmail, with slots for an instance, a state, a
 * value and an index across a suspension. On resumption it stores the result, sets the sign bit of
 * label and re-enters updateEmail, passing null for the second argument and this frame as the
 * continuation.
 */
package app.account.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object instance;
    public Object savedState;
    public Object savedValue;
    public int savedIndex;
    public Object result;
    public int label;
    public final EditProfileViewModel viewModel;

    public SaveContinuation(final EditProfileViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EditProfileViewModel.updateEmail(this.viewModel, null, this);
    }
}
