/*
 * Saved frame for PasscodeEntryViewModel.loadPasscodeEntry. Resuming stores the outcome, sets
 * label's sign bit and calls loadPasscodeEntry again with the view model, null and itself.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationI extends ContinuationImpl {

    public int label;
    public PasscodeEntryViewModel model;
    public Object result;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationI(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.loadPasscodeEntry(viewModel, null, this);
    }
}
