/*
 * Saved frame for the instance method handleUnexpectedOutput. Resuming stores the outcome in
 * result, sets label's sign bit and calls that method on the captured view model with this frame.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {

    public int label;
    public PasscodeEntryViewModel model;
    public Object result;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationD(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return viewModel.handleUnexpectedOutput(this);
    }
}
