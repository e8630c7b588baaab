package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui5.CardRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that draws the icon-and-text row again with the values it captured.
 */
public final class ScreenContent implements Function2 {
    public final I0.d_2 trailingContent;
    public final String text;
    public final M0.o_2 modifier;
    public final float spacing;
    public final String label;
    public final Im.o_2 leadingContent;
    public final Im.a_2 onClick;
    public final int changed;
    public final int defaultFlags;

    public ScreenContent(Im.o_2 leadingContent, String text, M0.o_2 modifier, float spacing, String label, I0.d_2 trailingContent, Im.a_2 onClick, int changed, int defaultFlags) {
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
        // Setting bit 1 of changed forces the row to recompose, and updateChangedFlags adjusts the
        // flags for the new call.
        CardRowKt.iconTextRow(this.leadingContent, this.text, this.modifier, this.spacing, this.label, this.trailingContent, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
