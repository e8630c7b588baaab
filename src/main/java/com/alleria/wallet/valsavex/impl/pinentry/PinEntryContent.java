/*
 * Supplies one shared, stateless composable body. It either calls O() on the composer or renders
 * AtmUiKt.ShowAnimatedVisibility, and it returns tm.A_2.a in both cases.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.statements.ui.AtmUiKt;

public final class PinEntryContent implements Im.n_2 {

    public static final PinEntryContent INSTANCE = new PinEntryContent();

    public PinEntryContent() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A0.m composer = (A0.m) composerArg;
        int changed = ((Number) changedArg).intValue();
        A0.t_2 composerImpl;
        // A changed value of 2 or 6 gives (changed & 3) == 2 and goes on to the cast and y(); a
        // value of 0 goes straight to ShowAnimatedVisibility without casting.
        if ((changed & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            AtmUiKt.ShowAnimatedVisibility(androidx.compose.foundation.layout.c_2.c, false, (String) null, composer, 6, 6);
        }

        return tm.A_2.a;
    }
}
