/*
 * Turns callbacks from login screens into view-model events on LoginCoordinatorActivity. One class
 * serves five callbacks: kind picks how the single argument is cast and which event wraps it
 * before it goes to getViewModel().sendEvent. Every branch returns the same A_2.a value.
 */
package app.login.flow;

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;
import delay.DelayTick;
import app.onboarding.passcode.PasscodeEffect;
import app.dispatch9.PhoneCodeHost;
import app.onboarding.phonenumber.PhoneNumber;
import shared.ActionMarker;
import tm.A_2;

public final class LoginCoordinatorCallback implements Im.k_2 {

    /**
     * Kind 0 sends CardFetchedAction and ignores the argument; 1 wraps a PhoneCodeHost, 2 a
     * PasscodeEffect and 3 a PhoneNumber. Any other value wraps an ActionMarker.
     */
    public final int kind;

    public final LoginCoordinatorActivity activity;

    public LoginCoordinatorCallback(LoginCoordinatorActivity loginCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = loginCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginCoordinatorActivity activity = this.activity;
        A_2 unit = A_2.a;
        switch (this.kind) {
            case 0:
                // The argument is still cast, so a non-null value of another type throws
                // ClassCastException even though it is never used.
                DelayTick delayTick = (DelayTick) obj;
                int i = LoginCoordinatorActivity.UNSET_VALUE;
                activity.getViewModel().sendEvent(CardFetchedAction.INSTANCE);
                return unit;
            case 1:
                PhoneCodeHost phoneCodeHost = (PhoneCodeHost) obj;
                int i2 = LoginCoordinatorActivity.UNSET_VALUE;
                activity.getViewModel().sendEvent(new AutoContributionsEffect(phoneCodeHost));
                return unit;
            case 2:
                PasscodeEffect passcodeEffect = (PasscodeEffect) obj;
                int i3 = LoginCoordinatorActivity.UNSET_VALUE;
                activity.getViewModel().sendEvent(new BlockerAction(passcodeEffect));
                return unit;
            case 3:
                PhoneNumber phoneNumber = (PhoneNumber) obj;
                int i4 = LoginCoordinatorActivity.UNSET_VALUE;
                activity.getViewModel().sendEvent(new BalanceLoadedEvent(phoneNumber));
                return unit;
            // Any kind outside 0 to 3 lands here, so an unexpected kind casts its argument to
            // ActionMarker.
            default:
                ActionMarker actionMarker = (ActionMarker) obj;
                int i5 = LoginCoordinatorActivity.UNSET_VALUE;
                activity.getViewModel().sendEvent(new OpenValnoDexAction(actionMarker));
                return unit;
        }
    }
}
