/*
 * Adapts a two-argument invoke into a single UsageRow call with four stored ints and a modifier,
 * then returns A_2.a.
 */
package com.alleria.wallet.valsavex.impl.landing;

import A0.m;

import M0.r_2;

import Im.n_2;

public final class LandingStateLambda implements n_2 {
    public final r_2 modifier;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    /**
     * The mask argument is dropped; the four ints reach UsageRow in constructor order.
     */
    public LandingStateLambda(int first, int second, int third, int fourth, r_2 modifier, int mask) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        m composer = (m) composerObj;
        ((Integer) changedObj).intValue();
        // Always passes A0.c_2.C(1), with no stored bits OR-ed in.
        LandingComponents.UsageRow(this.first, this.second, this.third, this.fourth, this.modifier, composer, A0.c_2.C(1));
        return tm.A_2.a;
    }
}
