/*
 * Binds a RewardsLandingViewState and an event callback to a two-argument callback. When invoked,
 * it passes them, its first argument and flags from C(1) to OffersScreen when the variant is 0,
 * and to ToggleSettingsRow otherwise, then returns Unit.
 */
package app.map;

import app.ui5.RewardsOffersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapCallbackDispatcher implements Function2 {
    public final int variant;
    public final RewardsLandingViewState state;
    public final Function1 onEvent;

    public MapCallbackDispatcher(RewardsLandingViewState state, Function1 onEvent, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        A0.m composer = (A0.m) p1;
        // Any nonzero variant, such as 1 or -1, takes this branch. In both branches the cast and
        // getClass throw if the second argument is null or not an Integer.
        if (variant != 0) {
            ((Integer) p2).getClass();

            int updatedFlags = A0.c_2.C(1);
            RewardsOffersKt.ToggleSettingsRow(state, onEvent, composer, updatedFlags);
        } else {
            ((Integer) p2).getClass();

            int updatedFlags = A0.c_2.C(1);
            RewardsOffersKt.OffersScreen(state, onEvent, composer, updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
