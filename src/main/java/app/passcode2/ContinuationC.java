/*
 * Saved frame for PasscodeEntryViewModel.completeLogin, with data and model slots kept across
 * suspension. Resuming stores the outcome, sets label's sign bit and calls completeLogin again
 * with the view model, null and itself.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {

    public Object data;
    public int label;
    public PasscodeEntryViewModel model;
    public Object result;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationC(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.completeLogin(viewModel, null, this);
    }
}
