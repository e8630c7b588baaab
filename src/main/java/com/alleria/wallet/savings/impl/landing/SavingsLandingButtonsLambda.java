/*
 * Draws two buttons in order, a TextButton and then an OutlinedButton. Each takes its label from a
 * string resource, its click callback from an EbtLandingLambda over onEvent (variants 27 and 28),
 * and its enabled state from primaryEnabled or secondaryEnabled. A new callback object is built
 * only when h(onEvent) is true or I() returns A0.l.a; otherwise the value from I() is used.
 */
package com.alleria.wallet.savings.impl.landing;

import Im.k_2;
import Im.o_2;

import app.action.invoke.ButtonKt;

import com.alleria.wallet.valsavex.impl.landing.EbtLandingLambda;

import tm.A_2;

public final class SavingsLandingButtonsLambda implements o_2 {
    public final k_2 onEvent;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public SavingsLandingButtonsLambda(k_2 onEvent, boolean primaryEnabled, boolean secondaryEnabled) {
        this.onEvent = onEvent;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Boolean) obj).booleanValue();
        A0.m composer = (A0.m) obj2;
        // The Boolean first argument is ignored. The check below compares this int masked with 17:
        // for example, 16 passes the first test, while 17 and 0 go straight to drawing.
        int intValue = ((Number) obj3).intValue();
        // Skips recomposition when nothing changed.
        if ((intValue & 17) == 16 && ((A0.t_2) composer).y()) {
            ((A0.t_2) composer).O();
        } else {
            String stringResource = nh.x_2.h(composer, 2131952004);
            M0.r_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.d(M0.o_2.b, 1.0F);
            A0.t_2 composerImpl = (A0.t_2) composer;
            // Each block opens with U and its own int and closes with q(false) once the callback
            // is settled. The second block repeats this order.
            composerImpl.U(564803607);
            boolean changed = composerImpl.h(this.onEvent);
            k_2 obj4 = this.onEvent;
            Object rememberedValue = composerImpl.I();
            // On the build path the new callback is also handed to f0, so a later call with the
            // same onEvent can take it from I().
            if (changed || rememberedValue == A0.l.a) {
                Object ebtLandingLambda = new EbtLandingLambda(obj4, 27);
                composerImpl.f0(ebtLandingLambda);
                rememberedValue = ebtLandingLambda;
            }
            composerImpl.q(false);
            // 384 and 232 are fixed flag ints, and 0L is passed for the colour-like long parameter
            // left at its default.
            ButtonKt.TextButton(stringResource, (Im.a_2) rememberedValue, fillMaxWidth, this.primaryEnabled, 0L, composerImpl, 384, 232);
            String stringResource2 = nh.x_2.h(composerImpl, 2131952127);
            M0.r_2 fillMaxWidth2 = androidx.compose.foundation.layout.c_2.d(M0.o_2.b, 1.0F);
            composerImpl.U(564813338);
            boolean changed2 = composerImpl.h(this.onEvent);
            k_2 obj5 = this.onEvent;
            Object rememberedValue2 = composerImpl.I();
            if (changed2 || rememberedValue2 == A0.l.a) {
                Object ebtLandingLambda2 = new EbtLandingLambda(obj5, 28);
                composerImpl.f0(ebtLandingLambda2);
                rememberedValue2 = ebtLandingLambda2;
            }
            composerImpl.q(false);
            // Unlike the text button, the enabled flag here is the fifth argument; null and false
            // fill the parameters this call does not set.
            ButtonKt.OutlinedButton(stringResource2, (Im.a_2) rememberedValue2, fillMaxWidth2, null, this.secondaryEnabled, false, 0L, composerImpl, 384, 232);
        }
        return A_2.a;
    }
}
