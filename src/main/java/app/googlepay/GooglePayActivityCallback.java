/*
 * Routes one screen output to the coordinator view model. The int i, chosen at construction,
 * decides which output type the argument is cast to and which wrapper gets dispatched. Every call
 * fetches the view model through activity.viewModelDelegate.getValue(), calls dispatchOutput once
 * and returns Unit.INSTANCE. An argument whose type doesn't match i throws ClassCastException
 * before anything is dispatched.
 */
package app.googlepay;

import pinresult.SetPinResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayState;
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity;
import com.alleria.wallet.googlepay.impl.prompt.PromptFragmentOutput;
import com.alleria.wallet.googlepay.impl.success.SuccessFragmentOutput;

public final class GooglePayActivityCallback implements Function1<Object, Object> {
    public final GooglePayCoordinatorActivity activity;
    public final int i;

    public GooglePayActivityCallback(GooglePayCoordinatorActivity cardComponent2Activity, int i) {
        this.i = i;
        this.activity = cardComponent2Activity;
    }

    @Override
    public final Object invoke(Object activityOutput) {
        Unit unit = Unit.INSTANCE;
        int i = this.i;
        GooglePayCoordinatorActivity app2Activity = this.activity;
        // Case 0 wraps a PromptFragmentOutput, 1 a SuccessFragmentOutput and 2 a SetPinResult. For
        // example, i = 2 dispatches HandleSetPinOutput(result).
        switch (i) {
            case 0: {
                PromptFragmentOutput promptFragmentOutput = (PromptFragmentOutput) activityOutput;
                ((GooglePayCoordinatorViewModel) app2Activity.viewModelDelegate.getValue()).dispatchOutput(new HandleGooglePayPromptOutput(promptFragmentOutput));
                return unit;
            }
            case 1: {
                SuccessFragmentOutput successFragmentOutput = (SuccessFragmentOutput) activityOutput;
                ((GooglePayCoordinatorViewModel) app2Activity.viewModelDelegate.getValue()).dispatchOutput(new HandleGooglePaySuccessOutput(successFragmentOutput));
                return unit;
            }
            case 2: {

                SetPinResult setPinResult = (SetPinResult) activityOutput;
                ((GooglePayCoordinatorViewModel) app2Activity.viewModelDelegate.getValue()).dispatchOutput(new HandleSetPinOutput(setPinResult));
                return unit;
            }
            // Any i other than 0, 1 or 2, negatives included, takes this add-card branch.
            default: {
                AddCardToGooglePayState addCardToGooglePayDone = (AddCardToGooglePayState) activityOutput;
                ((GooglePayCoordinatorViewModel) app2Activity.viewModelDelegate.getValue()).dispatchOutput(new HandleAddCardToGooglePayOutput(addCardToGooglePayDone));
                return unit;
            }
        }
    }
}
