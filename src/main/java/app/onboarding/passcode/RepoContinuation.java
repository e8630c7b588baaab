/*
 * Carries the state of the static PasscodeEntryViewModel.handleOnboardingStep across a suspension,
 * with the view model kept in a field. invokeSuspend stores the resumed result and sets label's
 * sign bit. It then resumes by calling handleOnboardingStep with the owning view model and this
 * object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public RepoContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.handleOnboardingStep(this.this$0, this);
    }
}
