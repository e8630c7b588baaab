/*
 * Carries the state of the static PasscodeEntryViewModel.handleFlowAction across a suspension,
 * keeping the view model, config and HandleContinueClick item here. invokeSuspend stores the
 * resumed result and sets label's sign bit. It then resumes by calling handleFlowAction with the
 * owning view model, a null action and this object.
 */
package app.onboarding.passcode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public PasscodeEntryViewModel viewModel;
    public PasscodeEntryConfig config;
    public HandleContinueClick item;
    public Object result;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public ItemContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.handleFlowAction(this.this$0, null, this);
    }
}
