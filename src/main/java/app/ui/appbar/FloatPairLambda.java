/*
 * Holds the arguments of one ResponsiveLayouts.ScaledContainerModified call and repeats that call
 * when Compose invokes it with a composer. Unlike FloatPairKeyedLambda, it carries its own changed
 * and defaults masks instead of a fixed flag word.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ResponsiveLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairLambda implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public FloatPairLambda(float width, float height, int changed, int defaults, ComposableLambda content, Modifier modifier) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changed 8 becomes 9 before updateChangedFlags; the defaults mask is forwarded unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposableLambda content = this.content;
        int defaults = this.defaults;
        Modifier modifier = this.modifier;
        // Both masks and the composer come before content and modifier, matching the order this
        // callee takes.
        ResponsiveLayouts.ScaledContainerModified(this.width, this.height, updatedFlags, defaults, composer, content, modifier);
        return Unit.INSTANCE;
    }
}
