/*
 * Chooses between ActionSectionsKt.showPrimaryAction and showSecondaryAction by an id fixed at
 * construction. Both get the same onEvent callback and modifier, plus a changed mask of
 * updateChangedFlags(1) computed on each call.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ActionSectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    /**
     * Typed as Modifier.Companion, so only the bare companion modifier can be captured, not a
     * chained modifier.
     */
    public final Modifier.Companion $modifier;
    public final Function1 $onEvent;
    public final int $r8$classId;

    public HeaderLambda(Function1 function1, Modifier.Companion companion, int i, int i2) {
        this.$r8$classId = i2;
        this.$onEvent = function1;
        this.$modifier = companion;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Despite its name, this local is the branch id: 0 selects the primary action and any
        // other value the secondary one. The local named $default below holds the changed mask.
        int $changed = this.$r8$classId;
        ((Integer) obj2).intValue();
        switch ($changed) {
            case 0:
                Composer composer = (Composer) obj;
                int $default = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionSectionsKt.showPrimaryAction(this.$onEvent, this.$modifier, composer, $default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int $default2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ActionSectionsKt.showSecondaryAction(this.$onEvent, this.$modifier, composer2, $default2);
                return Unit.INSTANCE;
        }
    }
}
