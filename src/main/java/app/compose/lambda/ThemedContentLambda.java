/*
 * Captures the arguments of HighlightComposables.HighlightOverlay so it can be called again with a
 * later Composer. invoke passes cache, key, both contents and modifier exactly as stored.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ThemedContentLambda implements Function2 {

    public final KeyedStateCache cache;

    public final int key;

    public final ComposableLambda firstContent;

    public final ComposableLambda secondContent;

    public final Modifier modifier;

    /**
     * Changed bits from the original call. invoke ORs in 1, so a captured 4 reaches
     * updateChangedFlags as 5.
     */
    public final int changed;

    public final int defaultFlags;

    public ThemedContentLambda(KeyedStateCache keyedStateCache, int i, ComposableLambda composableLambda, ComposableLambda composableLambda2, Modifier modifier, int i2, int i3) {
        this.cache = keyedStateCache;
        this.key = i;
        this.firstContent = composableLambda;
        this.secondContent = composableLambda2;
        this.modifier = modifier;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is cast but ignored, and defaultFlags is passed through unchanged
        // as the final argument.
        HighlightComposables.HighlightOverlay(this.cache, this.key, this.firstContent, this.secondContent, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
