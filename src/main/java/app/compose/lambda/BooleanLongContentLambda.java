/*
 * Holds a flag and a long so that TooltipTriangle in HighlightComposables can be drawn later with
 * them. invoke takes the Composer and casts the second argument to Integer without using it.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BooleanLongContentLambda implements Function2 {

    public final boolean flag;

    public final long value;

    public BooleanLongContentLambda(int i, long j, boolean z) {
        this.flag = z;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        HighlightComposables.TooltipTriangle(this.flag, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
