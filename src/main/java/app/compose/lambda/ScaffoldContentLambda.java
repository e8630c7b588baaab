/*
 * Captures every argument of HighlightComposables.DismissibleHighlight so the call can be replayed
 * later with a new Composer. invoke passes all captured fields on unchanged, in constructor order.
 * Only the changed bits are adjusted before the call.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScaffoldContentLambda implements Function2 {

    public final KeyedStateCache cache;

    public final ComposableLambda content;

    public final int key;

    public final Function0 firstAction;

    public final Modifier.Companion modifier;

    public final o0.e_2 typography;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    /**
     * The changed bits the original call received. invoke ORs in 1 and then passes the result
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Passed to DismissibleHighlight unchanged as its last argument on every replay.
     */
    public final int defaultFlags;

    public ScaffoldContentLambda(KeyedStateCache keyedStateCache, ComposableLambda composableLambda, int i, Function0 function0, Modifier.Companion modifierCompanion, o0.e_2 typography, Function0 function02, Function0 function03, Function0 function04, int i2, int i3) {
        this.cache = keyedStateCache;
        this.content = composableLambda;
        this.key = i;
        this.firstAction = function0;
        this.modifier = modifierCompanion;
        this.typography = typography;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 with changed | 1 makes every replay report that bit as set; for example, a
        // captured 6 is passed to updateChangedFlags as 7.
        HighlightComposables.DismissibleHighlight(this.cache, this.content, this.key, this.firstAction, this.modifier, this.typography, this.secondAction, this.thirdAction, this.fourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
