/*
 * Zero-argument action that toggles a TourContentState: selector 0 calls hide(), any other
 * selector calls show(), and Unit is returned either way.
 */
package app.account.profile;

import app.tour.TourContentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int switching_field;
    public final TourContentState state;

    public CallbackInvoker(TourContentState state, int switching_field) {
        this.switching_field = switching_field;
        this.state = state;
    }

    public final Object invoke() {
        // The selector is fixed at construction, so one instance always performs the same action.
        switch (switching_field) {
            case 0:
                this.state.hide();
                return Unit.INSTANCE;
            default:
                this.state.show();
                return Unit.INSTANCE;
        }
    }
}
