/*
 * Callback that passes a screen result to the activity's view model as an event. The index fixed
 * at construction picks which result type is expected and which action wraps it, so one class can
 * serve three different screens. Each call looks up the view model through the activity at call
 * time rather than holding it.
 */
package app.updateemail.coordinator;

import app.compose.screens.EmailEntryOutput;
import app.parcel3.CardLockState;
import app.screen.RetryResult;
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity;

public final class ViewModelForwarder implements Im.k_2 {
    public final int index;
    public final UpdateEmailCoordinatorActivity activity;

    public ViewModelForwarder(UpdateEmailCoordinatorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        UpdateEmailCoordinatorActivity activity = this.activity;
        // Index 0 wraps an EmailEntryOutput in CardFetchedAction, and index 1 wraps a
        // CardLockState in CardLockStateAction. Any other index wraps a RetryResult in
        // RetryAction. The argument must match the branch's type, or the cast throws
        // ClassCastException.
        switch (index) {
            case 0: {
                EmailEntryOutput output = (EmailEntryOutput) obj;
                int initialValue = UpdateEmailCoordinatorActivity.initialValue;
                activity.getViewModel().sendEvent(new CardFetchedAction(output));
                // Each branch returns tm.A_2.a once the event has been sent.
                return tm.A_2.a;
            }
            case 1: {
                CardLockState lockState = (CardLockState) obj;
                int initialValue = UpdateEmailCoordinatorActivity.initialValue;
                activity.getViewModel().sendEvent(new CardLockStateAction(lockState));
                return tm.A_2.a;
            }
            default: {
                RetryResult result = (RetryResult) obj;
                int initialValue = UpdateEmailCoordinatorActivity.initialValue;
                activity.getViewModel().sendEvent(new RetryAction(result));
                return tm.A_2.a;
            }
        }
    }
}
