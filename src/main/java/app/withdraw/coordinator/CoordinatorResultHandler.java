/*
 * Turns a single result object from the withdraw flow into a navigation event for the view model
 * of WithdrawCoordinatorActivity. Each instance is fixed to one activity and one which value.
 * invoke casts the argument to the type that case expects, wraps it in the matching event class
 * and hands it to emitNavigation, returning Unit in every case.
 */
package app.withdraw.coordinator;

import app.elbebex.ui.ComposableSpec;
import app.events.PaymentHandler;
import app.onboarding.ui.ConfirmationOutput;
import app.ui.events.InstantTransferUpsellOutput;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import status.StatusUpdate;

public final class CoordinatorResultHandler implements Function1 {
    /**
     * Case selector: 0 confetti continue, 1 ComposableSpec, 2 PaymentHandler, 3 StatusUpdate, 4
     * upsell output, and any other value ConfirmationOutput.
     */
    public final int which;
    public final WithdrawCoordinatorActivity activity;

    public CoordinatorResultHandler(WithdrawCoordinatorActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WithdrawCoordinatorActivity activity = this.activity;
        switch (this.which) {
            case 0: {
                // A non-null argument of another type throws ClassCastException at this cast, as
                // in every case; null passes the cast and is wrapped as is.
                ConfettiSuccessOutput$ContinueClicked clicked = (ConfettiSuccessOutput$ContinueClicked) obj;
                activity.getViewModel().emitNavigation(new ConfettiContinueClicked(clicked));
                return unit;
            }
            case 1: {
                ComposableSpec spec = (ComposableSpec) obj;
                activity.getViewModel().emitNavigation(new ComposableSpecReceived(spec));
                return unit;
            }
            case 2: {
                PaymentHandler paymentHandler = (PaymentHandler) obj;
                activity.getViewModel().emitNavigation(new PaymentHandlerReceived(paymentHandler));
                return unit;
            }
            case 3: {
                StatusUpdate statusUpdate = (StatusUpdate) obj;
                activity.getViewModel().emitNavigation(new StatusChanged(statusUpdate));
                return unit;
            }
            case 4: {
                InstantTransferUpsellOutput upsellOutput = (InstantTransferUpsellOutput) obj;
                activity.getViewModel().emitNavigation(new InstantTransferUpsellOutputReceived(upsellOutput));
                return unit;
            }
            // Values outside 0 to 4, such as 5 or -1, all arrive here.
            default: {
                ConfirmationOutput confirmationOutput = (ConfirmationOutput) obj;
                activity.getViewModel().emitNavigation(new ConfirmationOutputReceived(confirmationOutput));
                return unit;
            }
        }
    }
}
