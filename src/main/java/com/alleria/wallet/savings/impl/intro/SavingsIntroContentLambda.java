/*
 * Runs SavingsIntroContent again with the four ints, flag and modifier it captured.
 */
package com.alleria.wallet.savings.impl.intro;

import Im.n_2;

import M0.r_2;

import composables.SavingsIntroComposablesKt;

import tm.A_2;

public final class SavingsIntroContentLambda implements n_2 {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final boolean flag;
    public final r_2 modifier;
    public final int changed;

    public SavingsIntroContentLambda(int firstValue, int secondValue, int thirdValue, int fourthValue, boolean flag, r_2 modifier, int changed) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        ((Integer) obj2).intValue();
        // The int argument is ignored. changed is passed with its lowest bit set: 6 becomes 7, and
        // 7 stays 7.
        int updateChangedFlags = A0.c_2.C(this.changed | 1);
        SavingsIntroComposablesKt.SavingsIntroContent(this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.flag, this.modifier, composer, updateChangedFlags);
        return A_2.a;
    }
}
