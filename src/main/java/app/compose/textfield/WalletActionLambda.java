/*
 * Replays a call to ActionButtonsKt.actionButton as a two-argument function of a Composer and an
 * Integer. The constructor captures the enabled flag, click callback, modifier, selected flag and
 * two int masks, and invoke hands them on in that same order, together with the composer it
 * receives.
 */
package app.compose.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ActionButtonsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WalletActionLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final Modifier $modifier;
    public final boolean $selected;

    public WalletActionLambda(boolean z, Function1 function1, Modifier modifier, boolean z2, int i, int i2) {
        this.$enabled = z;
        this.$onClick = function1;
        this.$modifier = modifier;
        this.$selected = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and its value dropped, so a null there throws. The
        // stored changed mask gets its lowest bit set before it goes through updateChangedFlags,
        // so 4 becomes 5, while $$default is passed on unchanged.
        ActionButtonsKt.actionButton(this.$enabled, this.$onClick, this.$modifier, this.$selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
