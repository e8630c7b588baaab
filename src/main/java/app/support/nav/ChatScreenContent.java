/*
 * Singleton composable lambda body that renders AtmUiKt.ShowAnimatedVisibility, returning Unit
 * either after skipping or after emitting that content.
 */
package app.support.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.statements.ui.AtmUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenContent implements Function2 {
    public static final ChatScreenContent INSTANCE = new ChatScreenContent();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The default mask 7 selects the declared defaults for the first three parameters, so the
        // null, false and null passed here are not used.
        AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        return Unit.INSTANCE;
    }
}
