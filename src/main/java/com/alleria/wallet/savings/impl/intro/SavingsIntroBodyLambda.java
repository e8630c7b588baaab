/*
 * Draws the intro body as a looping Lottie animation, using the playing flag and iteration count
 * captured at construction.
 */
package com.alleria.wallet.savings.impl.intro;

import A0.t_2;

import D4.p_2;

import Im.n_2;

import M0.o_2;
import M0.r_2;

import app.ui5.LottieAnimations;

import tm.A_2;

public final class SavingsIntroBodyLambda implements n_2 {
    public final boolean isPlaying;
    public final int iterations;
    public final p_2 compositionState;

    public SavingsIntroBodyLambda(boolean isPlaying, int iterations, p_2 compositionState) {
        this.isPlaying = isPlaying;
        this.iterations = iterations;
        this.compositionState = compositionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        t_2 composerImpl;
        // Skips recomposition when nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (t_2) composer).y()) {
            composerImpl.O();
        } else {
            r_2 modifier = androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0F);
            // The composition is read from compositionState on every call rather than captured, so
            // each run draws the state's current value. The modifier is built with fraction 1.0F.
            LottieAnimations.LoopingLottieAnimation((z4.a_2) this.compositionState.getValue(), modifier, this.isPlaying, this.iterations, composer, 3120);
        }
        return A_2.a;
    }
}
