/*
 * Stores the arguments for ActionSectionsKt.actionCard: three ints (progressLevel, progressStep,
 * value), a step-change callback, a modifier and a changed mask. invoke replays that call with the
 * received Composer.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ActionSectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderContentLambda implements Function2 {
    public final int $$changed;
    public final int $progressLevel;
    public final int $progressStep;
    public final int $value;
    public final Function1 $onProgressStepChange;
    public final Modifier $modifier;

    public HeaderContentLambda(int i, int i2, int i3, Function1 function1, Modifier modifier, int i4) {
        this.$progressLevel = i;
        this.$progressStep = i2;
        this.$value = i3;
        this.$onProgressStepChange = function1;
        this.$modifier = modifier;
        this.$$changed = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No default mask exists here. Only the changed mask is forwarded, with its lowest bit
        // forced on, so 0 becomes 1 and 5 stays 5.
        ActionSectionsKt.actionCard(this.$progressLevel, this.$progressStep, this.$value, this.$onProgressStepChange, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
