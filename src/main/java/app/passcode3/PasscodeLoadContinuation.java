/*
 * Holds the suspended state of a PasscodeSettingsViewModel.setPasscodeEnabled call and, when
 * resumed, re-enters that call with false and itself.
 */
package app.passcode3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeLoadContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public int I$0;
    public final PasscodeSettingsViewModel viewModel;
    public int label;
    public Object result;

    public PasscodeLoadContinuation(PasscodeSettingsViewModel passcodeSettingsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = passcodeSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention, letting the
        // callee tell a resumption from a fresh call.
        this.label |= 0x80000000;
        return PasscodeSettingsViewModel.setPasscodeEnabled(this.viewModel, false, this);
    }
}
