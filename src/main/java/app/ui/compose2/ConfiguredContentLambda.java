/*
 * Replays a ContentComposables.ConfiguredContent call with arguments captured at construction.
 * Each invoke unboxes and ignores the state and sets the low bit of the captured changedFlags. It
 * runs the result through updateChangedFlags, then calls ConfiguredContent with every stored field
 * and the same composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui5.ContentComposables;
import androidx.compose.ui.Modifier;
import T0.k_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConfiguredContentLambda implements Function2 {
    public final int style;
    public final long timeMillis;
    public final Modifier content;
    public final int changedFlags;
    public final Modifier footer;
    public final k_2 textStyle;
    public final int extraFlags;
    public final String label;
    public final float lineHeight;

    public ConfiguredContentLambda(int style, Modifier content, Modifier footer, float lineHeight, long timeMillis, k_2 textStyle, String label, int changedFlags, int i) {
        this.style = style;
        this.content = content;
        this.footer = footer;
        this.lineHeight = lineHeight;
        this.timeMillis = timeMillis;
        this.textStyle = textStyle;
        this.label = label;
        this.changedFlags = changedFlags;
        this.extraFlags = i;
    }

    @Override
    public Object invoke(Object composer, Object state) {
        // The state must be an Integer or the unboxing cast below throws; its value is not used
        // further.
        Composer composer2 = (Composer) composer;
        ((Integer) state).intValue();
        // Example: changedFlags 4 becomes 5 before updateChangedFlags, and extraFlags goes on
        // unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ContentComposables.ConfiguredContent(style, content, footer, lineHeight, timeMillis, textStyle, label, composer2, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
