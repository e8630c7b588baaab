/*
 * Runs a savings composable with the captured viewState and onEvent. Variant 0 draws
 * SavingsDetails, and any other variant draws SavingsScreen.
 */
package com.alleria.wallet.savings.impl.landing;

import Im.k_2;
import Im.n_2;

import app.statements.ui.SavingsComposablesKt;

import tm.A_2;

public final class SavingsLandingLambda implements n_2 {
    public final int variant;
    public final SavingsLandingViewState viewState;
    public final k_2 onEvent;

    /**
     * The third int is ignored; the fourth becomes variant.
     */
    public SavingsLandingLambda(SavingsLandingViewState savingsLandingViewState, k_2 function1, int i, int i2) {
        this.variant = i2;
        this.viewState = savingsLandingViewState;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // obj2 is ignored, and the fixed value 1 is used for the flag argument in both
                // branches.
                int updateChangedFlags = A0.c_2.C(1);
                SavingsComposablesKt.SavingsDetails(this.viewState, this.onEvent, composer, updateChangedFlags);
                return A_2.a;
            default:
                A0.m composer2 = (A0.m) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = A0.c_2.C(1);
                SavingsComposablesKt.SavingsScreen(this.viewState, this.onEvent, composer2, updateChangedFlags2);
                return A_2.a;
        }
    }
}
