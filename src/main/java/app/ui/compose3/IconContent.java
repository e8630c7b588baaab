/*
 * Composable function whose four shared instances ComposableSingletons wraps in
 * ComposableLambdaImpl. Each invoke tests the low two bits of its Integer argument. When they
 * equal 2 and the composer reports skipping, it skips to the group end; otherwise it calls
 * ComposeHelpers2.centeredIcon with the result of c_2.l on ModifierCompanion.EMPTY and 20. Every
 * case runs the same code, so the arity value does not change the output.
 */
package app.ui.compose3;

import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;

import app.ui5.ComposeHelpers2;

import kotlin.Unit;

/**
 * Composable content that draws the centered icon unless the composition can be skipped.
 */
public final class IconContent implements Function2 {
    public static final IconContent
            PREVIEW_0 = new IconContent(0),
            PREVIEW_1 = new IconContent(1),
            PREVIEW_2 = new IconContent(2),
            PREVIEW_3 = new IconContent(3);
    /**
     * Only selects a switch case; 3 and any value outside 0–2 reach the default branch.
     */
    public final int arity;

    public IconContent(int arity) {
        this.arity = arity;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (arity) {
            case 0: {
                app.coordinator.Composer helper = (app.coordinator.Composer) o1;
                // For example, an argument of 6 gives 6 & 3 = 2 and allows skipping, while 3 or 0
                // always draws. The ComposerImpl cast runs only when that first test passes, so a
                // composer of another type throws only then.
                if (((((Number) o2).intValue() & 3) == 2) && ((app.coordinator.ComposerImpl) helper).getSkipping())
                    ((app.coordinator.ComposerImpl) helper).skipToGroupEnd();
                else
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.EMPTY, 20), helper, 6);
                // Unit is returned whether the group was skipped or drawn.
                return Unit.INSTANCE;
            }
            case 1: {
                app.coordinator.Composer helper = (app.coordinator.Composer) o1;
                // Same test and call as case 0.
                if (((((Number) o2).intValue() & 3) == 2) && ((app.coordinator.ComposerImpl) helper).getSkipping())
                    ((app.coordinator.ComposerImpl) helper).skipToGroupEnd();
                else
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.EMPTY, 20), helper, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                app.coordinator.Composer helper = (app.coordinator.Composer) o1;
                if (((((Number) o2).intValue() & 3) == 2) && ((app.coordinator.ComposerImpl) helper).getSkipping())
                    ((app.coordinator.ComposerImpl) helper).skipToGroupEnd();
                else
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.EMPTY, 20), helper, 6);
                return Unit.INSTANCE;
            }
            default: {
                app.coordinator.Composer helper = (app.coordinator.Composer) o1;
                if (((((Number) o2).intValue() & 3) == 2) && ((app.coordinator.ComposerImpl) helper).getSkipping())
                    ((app.coordinator.ComposerImpl) helper).skipToGroupEnd();
                else
                    ComposeHelpers2.centeredIcon(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.EMPTY, 20), helper, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
