/*
 * Draws the generic employer image from fixed resources and captures no state, so one shared
 * instance serves every caller.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.ui5.c7_2;

// Composable body showing the generic employer image.
public final class EmployerSelectionPreviewContent implements Im.n_2 {
    /**
     * The single instance that EmployerSelectionComposables.lambda1 wraps.
     */
    public static final EmployerSelectionPreviewContent INSTANCE = new EmployerSelectionPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        A0.t_2 composerImpl;
        // Skips drawing and calls only O() when the flags' low two bits are 2 and y() is true.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            M0.r_2 logoModifier = androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 40);
            c7_2.a(nh.u_2.m(2131231172, 0, composer), nh.x_2.h(composer, 2131952124), logoModifier, null, null, 0.0F, null, composer, 384, 120);
        }
        return tm.A_2.a;
    }
}
