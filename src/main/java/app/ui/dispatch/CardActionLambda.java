/*
 * Captures the arguments for ComposeScreens.showCard, namely two ints named mode and modeSource, a
 * dismiss callback, enabled and visible flags, plus a changed mask and a default mask. It replays
 * the call with the Composer passed to invoke.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ComposeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardActionLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final int $mode;
    public final int $modeSource;
    public final Function0 $onDismiss;
    public final boolean $visible;

    public CardActionLambda(int i, int i2, Function0 function0, boolean z, boolean z2, int i3, int i4) {
        this.$mode = i;
        this.$modeSource = i2;
        this.$onDismiss = function0;
        this.$enabled = z;
        this.$visible = z2;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask has its lowest bit forced on, so 2 becomes 3 and 3 stays 3. The default
        // mask is forwarded unchanged.
        ComposeScreens.showCard(this.$mode, this.$modeSource, this.$onDismiss, this.$enabled, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
