/*
 * Click handler that turns a check-balance tap into a HandleCheckBalanceClick event for the
 * onEvent callback: true when fromTour is set, false when check balance is disabled, and no event
 * at all when neither holds.
 */
package com.alleria.wallet.valsavex.impl.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckBalanceClickAction implements Function0 {
    public final boolean $checkBalanceEnabled;
    public final boolean $fromTour;
    public final Function1 $onEvent;

    /**
     * Arguments arrive as (callback, fromTour, enabled), which is not the field order, so callers
     * must pass the tour flag before the enabled flag.
     */
    public CheckBalanceClickAction(Function1 function1, boolean z, boolean z2) {
        this.$fromTour = z;
        this.$onEvent = function1;
        this.$checkBalanceEnabled = z2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z = this.$fromTour;
        Function1 function1 = this.$onEvent;
        if (z) {
            function1.invoke(new HandleCheckBalanceClick(true));
        } else if (!this.$checkBalanceEnabled) {
            function1.invoke(new HandleCheckBalanceClick(false));
        }
        return Unit.INSTANCE;
    }
}
