/*
 * Replays one LabelLayouts.iconLabel call from captured state so a restarted Compose scope can
 * redraw the same icon label. All twelve constructor values are kept in final fields. invoke
 * passes the ten content values in order, then the composer, the changed mask with bit 0 forced
 * on, and the unchanged defaults mask.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.LabelLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class ElevatedLambda implements Function2 {
    public final int iconId;
    public final String text;
    public final Modifier modifier;
    public final Modifier iconModifier;
    /**
     * Typed as T0.k_2, like border; this class hands the value to iconLabel without reading it.
     */
    public final T0.k_2 background;
    public final float size;
    public final boolean enabled;
    public final TextStyle textStyle;
    /**
     * A boxed Integer, so null can reach iconLabel.
     */
    public final Integer maxLines;
    public final T0.k_2 border;
    public final int changed;
    public final int defaults;

    public ElevatedLambda(int iconId, String text, Modifier modifier, Modifier iconModifier, T0.k_2 background, float size, boolean enabled, TextStyle textStyle, Integer maxLines, T0.k_2 border, int changed, int defaults) {
        this.iconId = iconId;
        this.text = text;
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.background = background;
        this.size = size;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.border = border;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // For changed 4 the word passed to updateChangedFlags is 5, and a value that is already
        // odd is unchanged. flagsObj must be a non-null Integer or the cast before this line
        // throws, but its value is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        T0.k_2 border = this.border;
        int defaults = this.defaults;
        LabelLayouts.iconLabel(this.iconId, this.text, this.modifier, this.iconModifier, this.background, this.size, this.enabled, this.textStyle, this.maxLines, border, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
