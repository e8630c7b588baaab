/*
 * Stores width, height, count, content and modifier so a restarted Compose scope can call
 * ResponsiveLayouts.ScaledContainer again with them. No changed or defaults mask is kept in a
 * field. The flag word is a fixed constant passed through updateChangedFlags.
 */
package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.ResponsiveLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairKeyedLambda implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final int count;
    public final ComposableLambda content;

    /**
     * Callers pass width and height first and modifier last. Fields are assigned by name, so this
     * order matters only to callers.
     */
    public FloatPairKeyedLambda(float width, float height, int count, int changed, ComposableLambda content, Modifier modifier) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.count = count;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24967);
        ComposableLambda content = this.content;
        Modifier modifier = this.modifier;
        // ScaledContainer takes the flag word and the composer before content and modifier, unlike
        // most wrappers here, where the composer follows the content arguments.
        ResponsiveLayouts.ScaledContainer(this.width, this.height, this.count, updatedFlags, composer, content, modifier);
        return Unit.INSTANCE;
    }
}
