/*
 * Draws one of two parts of the employer-selection screen from a captured ViewState, picked by the
 * id given at construction: a clipped, bordered logo loaded from viewState.logoUrl, or a loading
 * indicator shown only while viewState.isLoading is true.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import core.AccountWindowEffects;

import app.ui5.W6_2;

import app.statements.ui.R3_2;

// Composable body shared by the employer logo (0) and the loading indicator (1).
public final class EmployerSelectionContentLambda implements Im.n_2 {
    public final int lambdaId;
    public final ViewState viewState;

    public EmployerSelectionContentLambda(ViewState viewState, int i) {
        this.lambdaId = i;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tm.A_2 unit = tm.A_2.a;
        int i = this.lambdaId;
        ViewState viewState = this.viewState;
        // Only 0 draws the logo; any other id takes the loading branch.
        switch (i) {
            case 0: {
                A0.m composer = (A0.m) obj;
                A0.t_2 composerImpl;
                // Both branches skip drawing when the flags' low two bits equal 2 and y() on the
                // composer is true, calling only O(). For example, flags 6 (binary 110) have low
                // bits 2 and may skip, but flags 7 never do.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
                    composerImpl.O();
                } else {
                    M0.r_2 modifier = androidx.compose.foundation.layout.c_2.l(M0.o_2.b, 40);
                    // One radius feeds both the clip shape and the border shape, so their corners
                    // match.
                    float cornerRadius = 8;
                    M0.r_2 clippedModifier = R3_2.a(modifier, o0.f_2.a(cornerRadius));
                    M0.r_2 logoModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(W6_2.g(clippedModifier,
                            (float) 0.5, AccountWindowEffects.getBorderCard(composer), o0.f_2.a(cornerRadius)), AccountWindowEffects.getCurrentSurfaceDim(composer), T0.n_2.a), 6);
                    String logoUrl = viewState.logoUrl;
                    j1.i_2 contentScale = j1.j_2.e;
                    M0.j_2 alignment = M0.c_2.e;
                    // The same drawable resource is passed in both painter slots, so the same
                    // image appears in whichever of them applies.
                    g4.l.c(logoUrl, logoModifier, nh.u_2.m(2131231147, 0, composer), nh.u_2.m(2131231147, 0, composer), null, null, alignment, contentScale, composer,
                            805306416, 6, 31200);
                }
                return unit;
            }
            default: {
                A0.m composer2 = (A0.m) obj;
                A0.t_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (A0.t_2) composer2).y()) {
                    composerImpl2.O();
                } else if (viewState.isLoading) {
                    nh.k_2.m(null, false, null, composer2, 0, 7);
                }
                return unit;
            }
        }
    }
}
