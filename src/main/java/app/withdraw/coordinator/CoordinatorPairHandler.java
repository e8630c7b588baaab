package app.withdraw.coordinator;

import callback.CardCallback;
import card.CardInfo2;
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles two-argument callbacks but reads only the first one. Case 0 expects a CardInfo2, and any
 * other which expects a CardCallback.
 */
public final class CoordinatorPairHandler implements Function2 {
    public final int which;
    public final WithdrawCoordinatorActivity activity;

    public CoordinatorPairHandler(WithdrawCoordinatorActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        WithdrawCoordinatorActivity activity = this.activity;
        switch (this.which) {
            case 0: {
                CardInfo2 card = (CardInfo2) obj;
                // A null result is forwarded too; the view model treats it as unexpected output.
                activity.getViewModel().emitNavigation(new HandleWelraVoOutput(card));
                return unit;
            }
            default: {
                CardCallback cardCallback = (CardCallback) obj;
                // A null callback is dropped without emitting an event.
                if (cardCallback != null) {
                    activity.getViewModel().emitNavigation(new CardCallbackReceived(cardCallback));
                }
                return unit;
            }
        }
    }
}
