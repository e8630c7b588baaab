/*
 * Draws the image for resource id 2131231283 through mh.c7_2.a, unless the changed-bits test takes
 * the other branch.
 */
package com.alleria.wallet.savings.impl.intro;

import A0.t_2;

import Im.n_2;

import tm.A_2;

public final class SavingsIntroIconLambda implements n_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer = (A0.m) obj;
        t_2 composerImpl;
        // Skips recomposition when nothing changed.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (t_2) composer).y()) {
            composerImpl.O();
        } else {
            // The id is fixed, so every call draws the same image. The other optional arguments
            // are left as null or 0.0f.
            mh.c7_2.a(nh.u_2.m(2131231283, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124);
        }
        return A_2.a;
    }
}
