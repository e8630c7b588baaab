/*
 * Two-argument composable body shared by four singletons, one for each arity value from 0 to 3.
 * Every branch does the same thing. If the low two bits of the changed flags equal 2 and the
 * composer's y() returns true, it calls O() and draws nothing. Otherwise it calls
 * ComposeHelpers2.centeredIcon with a modifier that c_2.l builds from o_2.b and 20, passing flag
 * 6. Every path returns A_2.a.
 */
package compose.lambdas;

import A0.m;
import A0.t_2;

import Im.n_2;

import M0.o_2;

import app.ui5.ComposeHelpers2;

import tm.A_2;

public final class ComposeLambda implements n_2 {
    public static final ComposeLambda INSTANCE_0 = new ComposeLambda(0);
    public static final ComposeLambda INSTANCE_1 = new ComposeLambda(1);
    public static final ComposeLambda INSTANCE_2 = new ComposeLambda(2);
    public static final ComposeLambda INSTANCE_3 = new ComposeLambda(3);
    /**
     * Picks the switch branch. Values other than 0, 1 and 2 go to the default branch, which
     * behaves the same as the others.
     */
    public final int arity;

    public ComposeLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.arity) {
            case 0: {
                m composer1 = (m) composer;
                t_2 composerImpl;
                // Because of the short-circuit, the composer is cast to t_2 and queried only when
                // the low bits equal 2. For example, changed 6 (binary 110) has low bits 2 and may
                // skip, while 7 has low bits 3 and always draws.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer1).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(o_2.b, 20), composer1, 6);
                }
                return A_2.a;
            }
            case 1: {
                m composer1 = (m) composer;
                t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer1).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(o_2.b, 20), composer1, 6);
                }
                return A_2.a;
            }
            case 2: {
                m composer1 = (m) composer;
                t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer1).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(o_2.b, 20), composer1, 6);
                }
                return A_2.a;
            }
            default: {
                m composer1 = (m) composer;
                t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (t_2) composer1).y()) {
                    composerImpl.O();
                } else {
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(o_2.b, 20), composer1, 6);
                }
                return A_2.a;
            }
        }
    }
}
