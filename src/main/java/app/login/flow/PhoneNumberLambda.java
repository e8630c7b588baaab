/*
 * Singleton composable body that calls AtmUiKt.ShowAnimatedVisibility with null, false, null, 0
 * and 7. If the low two bits of the changed value are 2 and y() returns true, it calls O() and
 * returns instead.
 */
package app.login.flow;

import app.statements.ui.AtmUiKt;
import tm.A_2;

public final class PhoneNumberLambda implements Im.n_2 {
    public static final PhoneNumberLambda INSTANCE = new PhoneNumberLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composer2 = (A0.m) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            A0.t_2 composerImpl = (A0.t_2) composer2;
            if (composerImpl.y()) {
                composerImpl.O();
                return A_2.a;
            }
        }
        AtmUiKt.ShowAnimatedVisibility(null, false, null, composer2, 0, 7);
        return A_2.a;
    }
}
