/*
 * Captures every argument of ProfileScreens.InfoRow so the row can be recomposed later from a
 * composer alone. invoke ignores its second argument and forwards the stored values in a fixed
 * order.
 */
package app.account.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ProfileScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda implements Function2 {
    public final Function0 action;
    public final M0.o_2 icon;
    public final I0.d_2 color;
    public final String value;
    public final String modifier;
    public final int alpha;
    public final int padding;
    public final int space;

    public SettingsLambda(final String modifier, final String value, final Function0 action, final M0.o_2 icon, final I0.d_2 color, final int alpha, final int padding, final int space) {
        this.modifier = modifier;
        this.value = value;
        this.action = action;
        this.icon = icon;
        this.color = color;
        this.alpha = alpha;
        this.padding = padding;
        this.space = space;
    }

    public final Object invoke(final Object o, Object o1) {
        final Composer composer = (Composer) o;
        // padding is OR-ed with 1 before updateChangedFlags, so the low bit is always set; for
        // example, padding 4 becomes 5. space is passed as InfoRow's final argument.
        ProfileScreens.InfoRow(this.modifier, this.value, this.action, this.icon, this.color, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.padding | 1), this.space);
        return Unit.INSTANCE;
    }
}
