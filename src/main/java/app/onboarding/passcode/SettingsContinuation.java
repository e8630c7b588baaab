/*
 * Carries PasscodeEntryViewModel.validatePasscode's state across a suspension, with fields for an
 * argument, an NTuple2 session, UserSettings, a step counter and a ticket. invokeSuspend records
 * the resumed result and sets label's sign bit, keeping its low bits. It then resumes by
 * re-entering validatePasscode with null and this object.
 */
package app.onboarding.passcode;

import app.models.NTuple2;

import com.alleria.models.api.ewa.UserSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    public NTuple2 session;
    public UserSettings settings;
    /**
     * A separate int from label; invokeSuspend changes only label.
     */
    public int step;
    public Object ticket;
    public int label;
    public final PasscodeEntryViewModel this$0;

    public SettingsContinuation(PasscodeEntryViewModel passcodeEntryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = passcodeEntryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validatePasscode(null, this);
    }
}
