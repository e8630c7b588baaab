/*
 * Stateless singleton callback that returns Unit after taking one of the two branches below.
 */
package app.passcode2;

import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public static final ComposeLambda INSTANCE = new ComposeLambda();

    @Override
    public final Object invoke(Object p1, Object p2) {
        A0.m composer = (A0.m) p1;
        // Skips rendering only when the low two bits of p2 equal 2 and y() is true. For example,
        // p2 6 gives 2 and may skip, while p2 3 gives 3 and always renders.
        if ((3 & ((Number) p2).intValue()) == 2 && ((A0.t_2) composer).y()) {
            ((A0.t_2) composer).O();
        } else {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }
}
