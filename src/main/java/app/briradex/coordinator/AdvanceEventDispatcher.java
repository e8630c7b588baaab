/*
 * Acts as one callback type that the activity can register for four different screen outputs, with
 * the variant fixed at construction deciding which cast and wrapper invoke applies. Each incoming
 * event is wrapped in a coordinator type and handed to the activity's view model through
 * emitEvent. Unit is returned so the object fits a Kotlin Function1 whose result is ignored.
 */
package app.briradex.coordinator;

import app.callbacks.SyncCallback;
import app.events.PaymentHandler;
import app.signature.SignatureResult;
import com.alleria.confettisuccess.api.ConfettiSuccessOutput$ContinueClicked;
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the outputs of the screens hosted by the activity to its view model.
 */
public final class AdvanceEventDispatcher implements Function1 {

    /**
     * Selects the branch in invoke: 0 for a SyncCallback, 1 for a PaymentHandler, 2 for a confetti
     * continue click, and any other value for a SignatureResult; the event passed in must match,
     * or the cast throws ClassCastException.
     */
    public final int variant;
    public final BriraDexCoordinatorActivity activity;

    public AdvanceEventDispatcher(BriraDexCoordinatorActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object event) {
        Unit NONE = Unit.INSTANCE;
        BriraDexCoordinatorActivity activity = this.activity;
        switch (variant) {
            case 0 -> {
                SyncCallback callback = (SyncCallback) event;
                activity.getViewModel()
                        .emitEvent(new BriraDexAction(callback));
            }
            case 1 -> {
                PaymentHandler handler = (PaymentHandler) event;
                activity.getViewModel()
                        .emitEvent(new GarreVo(handler));
            }
            case 2 -> {
                ConfettiSuccessOutput$ContinueClicked clicked = (ConfettiSuccessOutput$ContinueClicked) event;
                activity.getViewModel()
                        .emitEvent(new ConfettiSuccess(clicked));
            }
            // Every variant outside 0 to 2 lands here, so a dispatcher built with 7 or -1 still
            // treats its event as a SignatureResult.
            default -> {
                SignatureResult result = (SignatureResult) event;
                activity.getViewModel()
                        .emitEvent(new HandleSignatureOutput(result));
            }
        }
        // The same Unit value is returned for every variant, since callers only need the side
        // effect on the view model.
        return NONE;
    }
}
