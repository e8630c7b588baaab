/*
 * Composable body that draws the statements screen through AtmUiKt.render, but skips that work
 * when the composer reports it may reuse the previous output. AuthComposables wraps its single
 * shared instance.
 */
package app.auth5;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import app.functions.Function2;

import app.statements.ui.AtmUiKt;

import app.lang.Unit;

public final class AuthComposableLambda implements Function2 {
    public static final AuthComposableLambda INSTANCE = new AuthComposableLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Keeps only the low two bits of the changed flags; for example 6 & 3 = 2 takes the skip
        // check, while 7 & 3 = 3 always renders.
        int intValue = ((Number) obj2).intValue() & 3;
        // Nothing changed: skip the group when the composer allows it.
        if (intValue == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.isSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        AtmUiKt.render(null, false, null, composer, 0, 7);
        return Unit.INSTANCE;
    }
}
