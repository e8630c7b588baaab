/*
 * Carries the state of the static PasscodeEntryViewModel.storeBiometricPasscode across a
 * suspension, with the view model and code string kept here. invokeSuspend stores the resumed
 * result and sets the sign bit of label. It then resumes by calling storeBiometricPasscode with
 * the owning view model, a null argument and this object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public String code;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public ResetContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.storeBiometricPasscode(this.this$0, null, this);
    }
}
