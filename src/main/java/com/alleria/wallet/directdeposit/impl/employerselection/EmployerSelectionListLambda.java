/*
 * Redraws either the employer empty state or the list content using a captured ViewState and a
 * one-argument callback, chosen by the last constructor argument.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.statements.ui.EmployerSelectionComposablesKt;

// Recomposition lambda shared by two list composables, selected by lambdaId.
public final class EmployerSelectionListLambda implements Im.n_2 {
    public final int lambdaId;
    public final ViewState viewState;
    public final Im.k_2 callback;

    public EmployerSelectionListLambda(ViewState viewState, Im.k_2 function1, int i, int i2) {
        this.lambdaId = i2;
        this.viewState = viewState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        A0.m composer = (A0.m) obj;
        // 0 means EmployerEmptyState; every other id means ListContent.
        switch (i) {
            case 0:
                // A0.c_2.C always gets 1 here, so the flags never depend on the caller.
                int updateChangedFlags = A0.c_2.C(1);
                EmployerSelectionComposablesKt.EmployerEmptyState(this.viewState, this.callback, composer, updateChangedFlags);
                return tm.A_2.a;
            default:
                int updateChangedFlags2 = A0.c_2.C(1);
                EmployerSelectionComposablesKt.ListContent(this.viewState, this.callback, composer, updateChangedFlags2);
                return tm.A_2.a;
        }
    }
}
