/*
 * Carries the state of the static PasscodeEntryViewModel.emitBackClicked across a suspension, with
 * the view model kept in a field. invokeSuspend stores the resumed result and sets the sign bit of
 * label, keeping its low bits. It then resumes by calling emitBackClicked with the owning view
 * model and this object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public PasscodeContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.emitBackClicked(this.this$0, this);
    }
}
