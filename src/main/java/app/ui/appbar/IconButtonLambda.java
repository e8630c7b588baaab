/*
 * Draws an app bar button icon in one of two fixed forms chosen by mode. Mode 0 shows a drawable
 * with the literal description "Back Arrow"; any other mode shows a second drawable whose
 * description comes from a string resource. Both read an optional tint, fall back to
 * LocalColorTokens.currentSurfaceContainer when it is null, and then hand the painter, description
 * and color to i0_2.a. Unlike the restart wrappers here, it reads the incoming flags to decide
 * whether to draw at all.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.statements.ui.AccountTypeComponents;
import statements.PainterResources;
import app.theme.AppTheme;
import app.theme.LocalColorTokens;
import w0.i0_2;

public final class IconButtonLambda implements Function2 {
    public final int mode;
    /**
     * Nullable; null selects the theme surface-container color read through the current composer.
     */
    public final androidx.compose.ui.graphics.Color tint;

    public IconButtonLambda(androidx.compose.ui.graphics.Color tint, int mode) {
        this.mode = mode;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerImpl composerImpl;
        long color;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                // When the two low bits of flags equal 2 and ComposerImpl.y() returns true, this
                // branch only calls O() and draws nothing. Any other flags value, such as 0 or 3,
                // goes on to draw.
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).y()) {
                    composerImpl.O();
                    break;
                } else {
                    androidx.compose.ui.graphics.painter.Painter painter = PainterResources.painterResource(2131231016, 0, composer);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // The color choice runs between U with a fixed key and q(false), so both tint
                    // paths pass through the same pair of calls.
                    composerImpl2.U(723044868);
                    androidx.compose.ui.graphics.Color tint = this.tint;
                    if (tint != null) {
                        color = tint.a;
                    } else {
                        AppTheme.INSTANCE.getClass();
                        color = LocalColorTokens.currentSurfaceContainer(composerImpl2);
                    }
                    composerImpl2.q(false);
                    // Mode 0 passes 48 and 4 as the trailing ints; mode 1 passes 0 and 4.
                    i0_2.a(painter, "Back Arrow", null, color, composerImpl2, 48, 4);
                    break;
                }
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer2).y()) {
                    composerImpl.O();
                    break;
                } else {
                    androidx.compose.ui.graphics.painter.Painter painter2 = PainterResources.painterResource(2131231059, 0, composer2);
                    // The description is looked up through the composer from a resource id rather
                    // than written as a literal.
                    String description = AccountTypeComponents.getStringResource(composer2, 2131952046);
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    composerImpl3.U(-1083366441);
                    androidx.compose.ui.graphics.Color tint2 = this.tint;
                    if (tint2 != null) {
                        color = tint2.a;
                    } else {
                        AppTheme.INSTANCE.getClass();
                        color = LocalColorTokens.currentSurfaceContainer(composerImpl3);
                    }
                    composerImpl3.q(false);
                    i0_2.a(painter2, description, null, color, composerImpl3, 0, 4);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
