/*
 * Stateless composable block exposed through INSTANCE, so callers such as DefaultTransition reuse
 * one object. When not skipping, it remembers an icon through IconHelper and passes it with the
 * tertiaryContainer color token to w0.i0_2.a.
 */
package app.account.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.statements.ui.IconHelper;
import app.theme.LocalColorTokens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public static final ScreenContent INSTANCE;

    static {
        INSTANCE = new ScreenContent();
    }

    public final Object invoke(Object o, final Object o1) {
        final Composer composer = (Composer) o;
        // Same skip rule on the change flags: low bits equal to 2 with a skipping composer means
        // nothing is drawn.
        if ((((Number) o1).intValue() & 0x3) == 0x2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        else {
            w0.i0_2.a(IconHelper.rememberIcon(2131231105, 0, composer), null, null, LocalColorTokens.tertiaryContainer(composer), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
