/*
 * Turns callbacks from the ValsaVex screens into coordinator actions. One Function1 class serves
 * nine callbacks, and the index chosen at construction decides which type invoke casts its input
 * to and which action wraps it. Each branch sends exactly one action through the activity's view
 * model, then returns Unit.
 */
package app.valsavex.navigation;

import app.events.PaymentHandler;
import app.screen.ScreenEvent;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.wallet.valsavex.impl.cardentry.CardEntryComponent;
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity;
import com.alleria.wallet.valsavex.impl.education.EducationComponent;
import com.alleria.wallet.valsavex.impl.landing.LandingComponent;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryState;
import com.alleria.wallet.valsavex.impl.transfer.agreement.TransferAgreementState;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ConfirmationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValsaVexEventForwarder implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 7 pick a specific screen output, and any other
     * value, negatives included, falls to the ScreenEvent branch, so the index must match the type
     * of object later passed in.
     */
    public final int index;
    /**
     * getViewModel is called on this activity at each invoke, so the forwarder never stores a view
     * model itself.
     */
    public final ValsaVexCoordinatorActivity activity;

    public ValsaVexEventForwarder(ValsaVexCoordinatorActivity valsaVexCoordinatorActivity, int i) {
        this.index = i;
        this.activity = valsaVexCoordinatorActivity;
    }

    /**
     * Casts obj to the type its index expects; a wrong type throws ClassCastException before any
     * action is sent. Example: index 4 with a PinEntryState sends a HandlePinEntryOutput wrapping
     * it.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ValsaVexCoordinatorActivity valsaVexCoordinatorActivity = this.activity;
        switch (this.index) {
            case 0:
                LandingComponent landingComponent = (LandingComponent) obj;
                int defaultIndex = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new HandleLandingOutput(landingComponent));
                break;
            case 1:
                PaymentHandler paymentHandler = (PaymentHandler) obj;
                int defaultIndex2 = ValsaVexCoordinatorActivity.defaultIndex;
                // A PaymentHandler is wrapped as ConfirmTransferEvent.
                valsaVexCoordinatorActivity.getViewModel().sendAction(new ConfirmTransferEvent(paymentHandler));
                break;
            case 2:
                TransferAgreementState transferAgreementState = (TransferAgreementState) obj;
                int defaultIndex3 = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new HandleTransferAgreementOutput(transferAgreementState));
                break;
            case 3:
                ConfirmationState confirmationState = (ConfirmationState) obj;
                int defaultIndex4 = ValsaVexCoordinatorActivity.defaultIndex;
                // A ConfirmationState is sent as a DismissEvent.
                valsaVexCoordinatorActivity.getViewModel().sendAction(new DismissEvent(confirmationState));
                break;
            case 4:
                PinEntryState pinEntryState = (PinEntryState) obj;
                int defaultIndex5 = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new HandlePinEntryOutput(pinEntryState));
                break;
            case 5:
                ConfettiSuccessOutput$ContinueClicked confettiSuccessOutput$ContinueClicked = (ConfettiSuccessOutput$ContinueClicked) obj;
                int defaultIndex6 = ValsaVexCoordinatorActivity.defaultIndex;
                // The confetti screen's continue click is sent as ErrorDisplayEvent, carrying the
                // click object unchanged.
                valsaVexCoordinatorActivity.getViewModel().sendAction(new ErrorDisplayEvent(confettiSuccessOutput$ContinueClicked));
                break;
            case 6:
                EducationComponent educationComponent = (EducationComponent) obj;
                int defaultIndex7 = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new HandleEducationOutput(educationComponent));
                break;
            case 7:
                CardEntryComponent cardEntryComponent = (CardEntryComponent) obj;
                int defaultIndex8 = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new HandleCardEntryOutput(cardEntryComponent));
                break;
            // Catch-all: index 8 or any value outside 0 to 7 treats obj as a ScreenEvent and sends
            // a BalanceCheckResultEvent.
            default:
                ScreenEvent screenEvent = (ScreenEvent) obj;
                int defaultIndex9 = ValsaVexCoordinatorActivity.defaultIndex;
                valsaVexCoordinatorActivity.getViewModel().sendAction(new BalanceCheckResultEvent(screenEvent));
                break;
        }
        // Returns Unit.INSTANCE, because Function1 needs an Object result.
        return unit;
    }
}
