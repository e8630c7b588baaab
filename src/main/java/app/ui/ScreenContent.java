/*
 * Compose function object that captures every argument of CardRowKt.iconTextRow and replays the
 * call with the given composer on each invoke. Each invoke sets bit 0 of the stored changed flags
 * and passes defaultFlags through as is.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.CardRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final ComposableLambda trailingContent;
    public final String text;
    /**
     * Typed as Modifier.Companion, so only the empty modifier can be captured here.
     */
    public final Modifier.Companion modifier;
    public final float spacing;
    public final String label;
    public final Function3 leadingContent;
    public final Function0 onClick;
    public final int changed;
    /**
     * Goes to iconTextRow as its last argument with no flag adjustment.
     */
    public final int defaultFlags;

    public ScreenContent(Function3 leadingContent, String text, Modifier.Companion modifier, float spacing, String label, ComposableLambda trailingContent, Function0 onClick, int changed, int defaultFlags) {
        this.leadingContent = leadingContent;
        this.text = text;
        this.modifier = modifier;
        this.spacing = spacing;
        this.label = label;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // changed | 1 forces bit 0, e.g. 48 becomes 49, and updateChangedFlags adjusts that value
        // before iconTextRow receives it.
        CardRowKt.iconTextRow(this.leadingContent, this.text, this.modifier, this.spacing, this.label, this.trailingContent, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
