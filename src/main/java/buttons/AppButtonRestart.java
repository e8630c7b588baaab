/*
 * Captures every argument of one Buttons.primary call so that invoke can repeat the call with the
 * same values and the Composer it is given. The two int masks travel with them: changed gets its
 * low bit set and goes through updateChangedFlags, while defaults is passed unchanged.
 */
package buttons;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;



import kotlin.Unit;

// Calls AppButton.Button again when its composition scope restarts.
public final class AppButtonRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Integer leadingIcon;
    public final boolean enabled;
    public final Object variant;
    public final boolean loading;
    public final boolean compact;
    public final Integer trailingIcon;
    public final boolean fullWidth;
    public final int changed;
    public final int defaults;
    public final String text;

    public AppButtonRestart(String text, Function0 onClick, Modifier modifier, boolean enabled, Object variant, Integer leadingIcon, boolean loading, boolean compact, Integer trailingIcon, boolean fullWidth, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.variant = variant;
        this.leadingIcon = leadingIcon;
        this.loading = loading;
        this.compact = compact;
        this.trailingIcon = trailingIcon;
        this.fullWidth = fullWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, changed 6 becomes 7 before updateChangedFlags, while a value whose low bit
        // is already set is left as it is by the OR.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Buttons.primary(this.text, this.onClick, this.modifier, this.enabled, this.variant, this.leadingIcon, this.loading, this.compact, this.trailingIcon, this.fullWidth, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
