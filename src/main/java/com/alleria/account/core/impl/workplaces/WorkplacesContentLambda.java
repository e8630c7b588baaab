/*
 * Stateless singleton used by WorkplacesComposables. When invoked, it either takes the branch that
 * calls O() on the composer, or it gets a painter from nh.u_2.m using a fixed resource id and
 * passes it to c7_2.a. In that second branch the painter is drawn with a T0.k_2 built from the
 * current on-error color token.
 */
package com.alleria.account.core.impl.workplaces;

import app.ui5.c7_2;

import app.theme.AppTheme;
import app.theme.LocalColorTokens;

public final class WorkplacesContentLambda implements Im.n_2 {
    public static final WorkplacesContentLambda INSTANCE = new WorkplacesContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A0.t_2 composerImpl;
        A0.m composer = (A0.m) composerArg;
        // The O() branch is taken only when the low two bits of changed equal 2 and the composer's
        // y() returns true; the cast to A0.t_2 happens only after the bit test passes.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            Y0.b_2 painter = nh.u_2.m(2131231145, 0, composer);
            AppTheme.INSTANCE.getClass();
            // Trailing 48 and 60 are passed unchanged to c7_2.a alongside the four nulls and 0.0f.
            c7_2.a(painter, null, null, null, null, 0.0f, new T0.k_2(LocalColorTokens.currentOnError(composer), 5), composer, 48, 60);
        }
        return tm.A_2.a;
    }
}
