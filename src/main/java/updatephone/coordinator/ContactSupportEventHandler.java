/*
 * Routes values from several screens to the coordinator activity's view model. The handlerId
 * chosen at construction decides how invoke casts its argument and which action wraps it before
 * dispatch. Every call returns tm.A_2.a, whichever branch runs.
 */
package updatephone.coordinator;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportViewState;
import app.parcel3.CardLockState;
import app.dispatch9.PhoneCodeHost;
import app.onboarding.passcode.PasscodeEffect;
import app.onboarding.phonenumber.PhoneNumberEntryOutput;

public final class ContactSupportEventHandler implements Im.k_2 {
    /**
     * Fixed for each instance, so one handler object always forwards the same kind of value.
     */
    public final int handlerId;
    public final UpdatePhoneCoordinatorActivity activity;

    public ContactSupportEventHandler(UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity, int i) {
        this.handlerId = i;
        this.activity = updatePhoneCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        tm.A_2 unit = tm.A_2.a;
        UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity = this.activity;
        // Each handler id forwards a different screen's output to the view model.
        switch (this.handlerId) {
            case 0:
                // The cast throws ClassCastException if id 0 is paired with anything other than a
                // ContactSupportViewState, so callers must match each id to its value type.
                ContactSupportViewState viewState = (ContactSupportViewState) obj;
                int instance = UpdatePhoneCoordinatorActivity.INSTANCE;
                updatePhoneCoordinatorActivity.getViewModel().dispatch(new ContactSupportAction(viewState));
                break;
            case 1:
                CardLockState it = (CardLockState) obj;
                int instance2 = UpdatePhoneCoordinatorActivity.INSTANCE;
                updatePhoneCoordinatorActivity.getViewModel().dispatch(new CardLockStateAction(it));
                break;
            case 2:
                PhoneCodeHost it2 = (PhoneCodeHost) obj;
                int instance3 = UpdatePhoneCoordinatorActivity.INSTANCE;
                updatePhoneCoordinatorActivity.getViewModel().dispatch(new CardFetchedAction(it2));
                break;
            case 3:
                PasscodeEffect effect = (PasscodeEffect) obj;
                int instance4 = UpdatePhoneCoordinatorActivity.INSTANCE;
                updatePhoneCoordinatorActivity.getViewModel().dispatch(new CardEntryEvent(effect));
                break;
            // Takes every id above 3 or below 0. A handler built with 7, for example, treats its
            // input as a PhoneNumberEntryOutput and dispatches a RetryAction.
            default:
                PhoneNumberEntryOutput it3 = (PhoneNumberEntryOutput) obj;
                int instance5 = UpdatePhoneCoordinatorActivity.INSTANCE;
                updatePhoneCoordinatorActivity.getViewModel().dispatch(new RetryAction(it3));
                break;
        }
        return unit;
    }
}
