/*
 * Stateless composable body, shared as INSTANCE, that renders ShowAnimatedVisibility unless
 * recomposition can be skipped.
 */
package app.statements.flow;

import app.statements.ui.AtmUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatementsComposableLambda implements Function2 {
    public static final StatementsComposableLambda INSTANCE = new StatementsComposableLambda();

    @Override
    public Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // When the changed mask's low two bits equal 2 and the composer is skipping, the prior
        // output is reused.
        if ((((Number) $changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Default mask 7 marks the three leading arguments as defaulted.
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        }
        return Unit.INSTANCE;
    }

}
