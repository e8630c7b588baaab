/*
 * Wraps a view state, an action and a modifier so that one class can redraw either the
 * add-employer button or the current-employer row using exactly those three values.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.statements.ui.EmployerSelectionComposablesKt;

// Recomposition lambda shared by two composables, selected by lambdaId.
public final class EmployerSelectionBarLambda implements Im.n_2 {
    public final int lambdaId;
    public final ViewState viewState;
    public final Im.a_2 action;
    public final M0.r_2 modifier;

    public EmployerSelectionBarLambda(ViewState viewState, Im.a_2 function0, M0.r_2 modifier, int i, int i2) {
        this.lambdaId = i2;
        this.viewState = viewState;
        this.action = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        A0.m composer = (A0.m) obj;
        // 0 redraws AddEmployerButton; every other id redraws CurrentEmployerItem.
        switch (i) {
            case 0:
                // Both branches pass A0.c_2.C applied to the same fixed constant, so every call
                // supplies the same flags whatever the caller passes.
                int updateChangedFlags = A0.c_2.C(385);
                Im.a_2 function0 = this.action;
                M0.r_2 modifier = this.modifier;
                EmployerSelectionComposablesKt.AddEmployerButton(this.viewState, function0, modifier, composer, updateChangedFlags);
                return tm.A_2.a;
            default:
                int updateChangedFlags2 = A0.c_2.C(385);
                Im.a_2 function02 = this.action;
                M0.r_2 modifier2 = this.modifier;
                EmployerSelectionComposablesKt.CurrentEmployerItem(this.viewState, function02, modifier2, composer, updateChangedFlags2);
                return tm.A_2.a;
        }
    }
}
