/*
 * Replays ComposeHelpers.AlphaContainer with a captured alpha, modifier and content so Compose can
 * run it again on restart. invoke passes alpha first, then the modifier, the content and the
 * composer. The changed mask goes with its lowest bit set, and this call takes no defaults mask.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatArgLambda implements Function2 {
    public final float alpha;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;

    public FloatArgLambda(float alpha, Modifier modifier, ComposableLambda content, int changed) {
        this.alpha = alpha;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // For example, changed 2 gives 3 before updateChangedFlags; flagsObj is only cast-checked.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda content = this.content;
        Modifier background = this.modifier;
        float alpha = this.alpha;
        ComposeHelpers.AlphaContainer(alpha, background, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
