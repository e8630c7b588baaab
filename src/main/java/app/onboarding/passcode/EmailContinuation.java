/*
 * Carries PasscodeEntryViewModel.trackPasscodeEntered's state across a suspension, with viewModel
 * and email fields alongside. invokeSuspend keeps the resumed result and sets the sign bit of
 * label, leaving its low bits intact. It then resumes by calling trackPasscodeEntered with a null
 * argument and this object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public String email;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public EmailContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackPasscodeEntered(null, this);
    }
}
