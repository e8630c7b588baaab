/*
 * Captures the six value arguments of one ButtonKt.Button call, with its changed and defaults
 * masks, so that invoke can repeat the call with the Composer it is given and then return Unit.
 */
package buttons;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

// Calls Button again when its composition scope restarts.
public final class ButtonRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final boolean enabled;
    public final boolean loading;
    public final int changed;
    public final int defaults;
    public final long color;

    public ButtonRestart(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, long color, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit before updateChangedFlags, so changed 0 is passed in as 1; defaults
        // goes through untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ButtonKt.Button(this.text, this.onClick, this.modifier, this.enabled, this.loading, this.color, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
