/*
 * Composable lambda that draws an app bar whose title comes from a string resource and which is
 * wired to the stored action. It draws nothing when the composer check allows the call to be
 * skipped.
 */
package app.fenroria;

import A0.Composer;
import A0.ComposerImpl;
import app.ui.appbar.TopAppBarKt;
import app.statements.ui.AccountTypeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import M0.Modifier;
import M0.o_2;
import kotlin.Unit;

public final class ReplacementCardContent implements Function2 {
    public final Function0 action;

    public ReplacementCardContent(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the composer reports nothing changed
        if ((((Number) obj2).intValue() & 3) == 2) {
            // The low two bits of the second argument are tested. For example, 6 & 3 = 2 may skip,
            // while 7 & 3 = 3 always draws. Skipping also requires y() to return true.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.a;
            }
        }
        Modifier modifier = o_2.b;
        // Besides the padded modifier, the title and the composer, the stored action is the only
        // argument filled; the other slots are null or fixed numbers.
        TopAppBarKt.AppBarWithTitle(androidx.compose.foundation.layout.a_2.n(modifier, 16, 0.0F, 2), AccountTypeComponents.getStringResource(composer, 2131953179), null, null, this.action, null, null, composer, 6, 108);
        return Unit.a;
    }
}
