/*
 * Adapts a two-argument invoke into one of two composable calls, chosen by caseId, passing value,
 * flag, target and the composer cast from the first argument. target is stored as Object and cast
 * in each branch: to k_2 for SelectableChip and to r_2 for toggle.
 */
package com.alleria.wallet.valsavex.impl.landing;

import A0.m;

import widgets.ToggleComponents;

import Im.k_2;
import M0.r_2;
import Im.n_2;

public final class LandingActionLambda implements n_2 {
    // Selects which composable this instance calls.
    public final int caseId;
    public final int value;
    public final boolean flag;
    public final Object target;

    /**
     * The mask argument is dropped; any caseId other than 0 selects the toggle branch.
     */
    public LandingActionLambda(int value, boolean flag, Object target, int mask, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m composer = (m) composerObj;
        switch (this.caseId) {
            case 0:
                ((Integer) changedObj).intValue();
                LandingComponents.SelectableChip(this.value, this.flag, (k_2) this.target, composer, A0.c_2.C(1));
                return tm.A_2.a;
            default:
                ((Integer) changedObj).intValue();
                // This branch passes A0.c_2.C(49), whereas the chip branch passes C(1).
                ToggleComponents.toggle(this.value, this.flag, (r_2) this.target, composer, A0.c_2.C(49));
                return tm.A_2.a;
        }
    }
}
