package app.ewa.flow;

import Im.n_2;

import tm.A_2;

import A0.m;
import A0.t_2;

import app.statements.ui.AtmUiKt;

/**
 * Draws a thin divider unless composition can be skipped.
 */
public final class CheckSetupContent implements n_2 {
    public static final CheckSetupContent INSTANCE = new CheckSetupContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m composer = (m) obj;
        // Low bits equal to 2 mean the arguments are unchanged, and skipping also needs the
        // composer to report y() as true.
        if ((((Number) obj2).intValue() & 3) == 2) {
            t_2 composerImpl = (t_2) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return A_2.a;
            }
        }
        AtmUiKt.ShowThinDivider(0.0f, 0, 7, 0L, composer, null);
        return A_2.a;
    }
}
