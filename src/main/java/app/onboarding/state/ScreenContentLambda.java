/*
 * Composable body shared through a singleton: it draws ShowAnimatedVisibility unless the low flag
 * bits report no change and the composer allows skipping.
 */
package app.onboarding.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The low two bits must equal 2 for a skip: flags 6 give 2 and skip when skipping is
        // allowed, while flags 3 give 3 and always render.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, $composer, 0, 7);
        } else ((ComposerImpl) $composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
