/*
 * Stateless two-argument function object, shared as INSTANCE, that calls ShowAnimatedVisibility
 * with default arguments.
 */
package app.syvivia;

import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasscodeComposableLambda implements Function2 {
    public static final PasscodeComposableLambda INSTANCE = new PasscodeComposableLambda();

    @Override
    public Object invoke(Object $composer, Object $changed) {
        A0.m composer = (A0.m) $composer;
        A0.t_2 composerImpl;
        // When the changed mask's low two bits equal 2 and y() returns true, O() runs instead of
        // rendering.
        if ((((Number) $changed).intValue() & 3) == 2 && (composerImpl = (A0.t_2) composer).y()) {
            composerImpl.O();
        } else {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }

}
