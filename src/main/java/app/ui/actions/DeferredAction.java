/*
 * Builds a no-argument click handler from a TourContentState and a one-argument action. For kinds
 * 0 to 2 it first calls state.show() and then sends the action either the state itself or a
 * pending-rewards or balance info-click event wrapping it. Any other kind sends a cash-flow
 * info-click event and calls show only afterwards.
 */
package app.ui.actions;

import app.tour.TourContentState;

import com.alleria.wallet.core.impl.main.HandleBalanceInfoClick;
import com.alleria.wallet.core.impl.main.HandleCashFlowInfoClick;

import galrivia.HandlePendingRewardsInfoClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that shows the tour content and passes the event selected by
 * {@code kind} to the action.
 */
public final class DeferredAction implements Function0 {

    public final int kind;
    public final Function1 action;
    public final TourContentState state;

    /**
     * Fixes kind to 3, which takes the default branch: cash-flow click first, then show.
     */
    public DeferredAction(Function1 action, TourContentState state) {
        this.kind = 3;
        this.action = action;
        this.state = state;
    }

    /**
     * Here kind is given explicitly. Values 0, 1 and 2 pick their own branch, and any other value
     * behaves like 3.
     */
    public DeferredAction(TourContentState state, Function1 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                state.show();
                action.invoke(state);
                return Unit.INSTANCE;
            }
            case 1: {
                state.show();
                action.invoke(new HandlePendingRewardsInfoClick(state));
                return Unit.INSTANCE;
            }
            case 2: {
                state.show();
                action.invoke(new HandleBalanceInfoClick(state));
                return Unit.INSTANCE;
            }
            // The order is reversed here, so an exception thrown by the action means show is never
            // called.
            default: {
                action.invoke(new HandleCashFlowInfoClick(state));
                state.show();
                return Unit.INSTANCE;
            }
        }
    }
}
