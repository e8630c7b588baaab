package app.ewa.flow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.statements.ui.AtmUiKt;

/**
 * Draws a thin divider unless composition can be skipped.
 */
public final class CheckSetupContent implements Function2 {
    public static final CheckSetupContent INSTANCE = new CheckSetupContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 mean the arguments are unchanged, and skipping also needs the
        // composer to report getSkipping() as true.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        AtmUiKt.ShowThinDivider(0.0f, 0, 7, 0L, composer, null);
        return Unit.INSTANCE;
    }
}
