/*
 * Saved frame for the instance method loadEntryInput, holding only label and result. Resuming
 * stores the outcome, sets label's sign bit and calls loadEntryInput on the view model.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH extends ContinuationImpl {

    public int label;
    public Object result;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationH(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return viewModel.loadEntryInput(this);
    }
}
