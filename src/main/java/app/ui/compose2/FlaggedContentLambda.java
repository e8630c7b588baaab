/*
 * Replays a RewardsComposablesKt.RewardIcon call with the captured enabled flag, modifier and
 * duration. invoke unboxes and ignores the state. It passes updateChangedFlags(1) as the changed
 * value and the stored changedFlags as the final argument.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.RewardsComposablesKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlaggedContentLambda implements Function2 {
    public final long durationMillis;
    public final boolean enabled;
    public final int changedFlags;
    public final Modifier content;

    public FlaggedContentLambda(boolean enabled, Modifier content, long durationMillis, int unused, int changedFlags) {
        this.enabled = enabled;
        this.content = content;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        Composer composer2 = (Composer) composer;
        ((Integer) state).intValue();
        // A constant 1 is used rather than a captured value, so the input to updateChangedFlags
        // has only its low bit set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardsComposablesKt.RewardIcon(this.enabled, this.content, this.durationMillis, composer2, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
