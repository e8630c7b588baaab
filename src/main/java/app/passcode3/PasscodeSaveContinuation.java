/*
 * Holds the suspended state of PasscodeSettingsViewModel.loadPasscodeSettings, with slots for
 * locals including an Either, and re-enters that function with itself when resumed.
 */
package app.passcode3;

import com.alleria.networking.api.models.Either;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasscodeSaveContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Either L$2;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final PasscodeSettingsViewModel viewModel;

    public PasscodeSaveContinuation(PasscodeSettingsViewModel passcodeSettingsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = passcodeSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this continuation as resuming, as the Kotlin coroutine convention
        // expects, and result carries the value it resumed with.
        this.label |= 0x80000000;
        return PasscodeSettingsViewModel.loadPasscodeSettings(this.viewModel, this);
    }
}
