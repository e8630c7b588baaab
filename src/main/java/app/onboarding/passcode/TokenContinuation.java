/*
 * Carries the state of the static PasscodeEntryViewModel.handleForgotPasscode across a suspension,
 * with the view model kept in a field. invokeSuspend stores the resumed result and sets the sign
 * bit of label. It then resumes by calling handleForgotPasscode with the owning view model and
 * this object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public TokenContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.handleForgotPasscode(this.this$0, this);
    }
}
