/*
 * Saved frame for PasscodeEntryViewModel.verifyAccessCode, keeping an access code, an index and
 * three untyped slots across suspension. Resuming stores the outcome, sets label's sign bit and
 * calls verifyAccessCode again with null and itself.
 */
package app.passcode2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG extends ContinuationImpl {

    public Object accessCode;
    public int label;
    public Object result;
    public int savedIndex;
    public Object stateOne;
    public Object stateThree;
    public Object stateTwo;
    public final PasscodeEntryViewModel viewModel;

    public ContinuationG(PasscodeEntryViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return PasscodeEntryViewModel.verifyAccessCode(viewModel, null, this);
    }
}
