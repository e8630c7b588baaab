/*
 * Adapts a two-argument invoke into a single ToggleIconButton call that forwards both flags, the
 * click action and the composer cast from the first argument, then returns A_2.a.
 */
package com.alleria.wallet.valsavex.impl.landing;

import A0.m;

import Im.a_2;
import Im.n_2;

public final class LandingFlagLambda implements n_2 {
    public final boolean flag;
    public final boolean secondFlag;
    public final a_2 onClick;
    public final int changed;

    public LandingFlagLambda(boolean flag, boolean secondFlag, a_2 onClick, int changed) {
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m composer = (m) composerObj;
        ((Integer) changedObj).intValue();
        // changed | 1 sets the lowest bit, so a stored changed of 4 is passed as C(5).
        LandingComponents.ToggleIconButton(this.flag, this.secondFlag, this.onClick, composer, A0.c_2.C(this.changed | 1));
        return tm.A_2.a;
    }
}
