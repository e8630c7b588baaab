/*
 * Captures the five value arguments of one ButtonKt.TextButton call and its two masks, so that
 * invoke can rerun the call with the Composer it receives and return Unit.
 */
package buttons;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

// Calls TextButton again when its composition scope restarts.
public final class TextButtonRestart implements Function2 {
    public final Modifier modifier;
    public final int defaults;
    public final Function0 onClick;
    public final String text;
    public final boolean enabled;
    public final long color;
    public final int changed;

    public TextButtonRestart(String text, Function0 onClick, Modifier modifier, boolean enabled, long color, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR with 1 sets the low bit before updateChangedFlags, so changed 8 goes in as 9;
        // defaults is forwarded as captured.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonKt.TextButton(this.text, this.onClick, this.modifier, this.enabled, this.color, composer, i, this.defaults);
        return Unit.INSTANCE;
    }
}
