/*
 * A singleton Compose body that renders AtmUiKt.ShowAnimatedVisibility with default arguments, or
 * skips that call when Compose reports that nothing changed.
 */
package app.onboarding.nolocations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.statements.ui.AtmUiKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NavigationComposable implements Function2 {
    public static final NavigationComposable INSTANCE = new NavigationComposable();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // If the low two bits of changed equal 2 and composerImpl.y() returns true,
        // composerImpl.O() runs instead of the UI call; for example changed 6 gives 6 & 3 = 2.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
            composerImpl.O();
        } else {
            AtmUiKt.ShowAnimatedVisibility(null, false, null, composer, 0, 7);
        }

        return Unit.INSTANCE;
    }
}
