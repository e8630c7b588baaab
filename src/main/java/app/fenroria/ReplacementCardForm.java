/*
 * Composable lambda that draws an outlined button labelled from a string resource, passing it the
 * stored action and a modifier built with 16. It draws nothing when the composer check allows
 * skipping.
 */
package app.fenroria;

import A0.Composer;
import A0.ComposerImpl;
import app.action.invoke.ButtonKt;
import app.statements.ui.AccountTypeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import M0.Modifier;
import M0.o_2;
import kotlin.Unit;

public final class ReplacementCardForm implements Function2 {
    public final Function0 action;

    public ReplacementCardForm(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the composer reports nothing changed
        if ((((Number) obj2).intValue() & 3) == 2) {
            // Skipping needs both checks: the low two bits must equal 2, as for 6 & 3 = 2, and y()
            // must return true. Otherwise, for example with 7 & 3 = 3, the button is drawn.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.y()) {
                composerImpl.O();
                return Unit.a;
            }
        }
        Modifier modifier = androidx.compose.foundation.layout.a_2.l(o_2.b, 16);
        String stringResource = AccountTypeComponents.getStringResource(composer, 2131952885);
        // Only the label, action and modifier vary; every other argument is a fixed value or
        // false.
        ButtonKt.OutlinedButton(stringResource, this.action, modifier, null, false, false, 0L, composer, 384, 248);
        return Unit.a;
    }
}
