/*
 * Captures the seven value arguments of one ButtonKt.OutlinedButton call, including the
 * description string, with its changed and defaults masks. invoke replays the call with the
 * Composer it receives and returns Unit.
 */
package buttons;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

// Calls OutlinedButton again when its composition scope restarts.
public final class OutlinedButtonRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final String description;
    public final boolean enabled;
    public final boolean loading;
    public final long color;
    public final String text;

    public OutlinedButtonRestart(String text, Function0 onClick, Modifier modifier, String description, boolean enabled, boolean loading, long color, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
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
        // The low bit is ORed in before updateChangedFlags, so changed 2 becomes 3; defaults is
        // forwarded exactly as captured.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // description sits fourth, between modifier and enabled, matching the constructor's order.
        ButtonKt.OutlinedButton(this.text, this.onClick, this.modifier, this.description, this.enabled, this.loading, this.color, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
