/*
 * Saved frame for PasscodeEntryViewModel.prepareEntry. Resuming stores the outcome in result, sets
 * label's sign bit and calls prepareEntry again with the view model and this frame.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {

    public int label;
    public PasscodeEntryViewModel model;
    public Object result;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationF(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.prepareEntry(viewModel, this);
    }
}
