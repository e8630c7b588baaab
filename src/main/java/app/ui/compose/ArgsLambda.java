/*
 * Restart function that captures every argument of CardScreens.cardInfoSheet and calls it again
 * with the Composer it is given. The callbacks, both composable slots, the modifier, the title and
 * the two long offsets are passed on in the same order the constructor receives them, so that
 * order must match cardInfoSheet's parameters.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import screens.CardScreens;

public final class ArgsLambda implements Function2 {
    public final Function0 onDismiss;
    public final int changedFlags;
    public final long startOffset;
    public final Modifier modifier;
    public final int defaultFlags;
    public final String title;
    public final long endOffset;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final ComposableLambda header;
    public final ComposableLambda body;

    public ArgsLambda(Function0 onDismiss, ComposableLambda header, Modifier modifier, String title, long startOffset, long endOffset, Function0 onPrimary, Function0 onSecondary, ComposableLambda body, int changedFlags, int defaultFlags) {
        this.onDismiss = onDismiss;
        this.header = header;
        this.modifier = modifier;
        this.title = title;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.body = body;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts require a Composer and an Integer; anything else throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored changed flags before updateChangedFlags, while defaultFlags
        // reaches the last parameter unchanged; e.g. stored changedFlags 6 becomes
        // updateChangedFlags(7).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CardScreens.cardInfoSheet(this.onDismiss, this.header, this.modifier, this.title, this.startOffset, this.endOffset, this.onPrimary, this.onSecondary, this.body, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
