/*
 * Captures the thirteen arguments of one RewardCard call so the call can be run again later with
 * the same values. invoke takes the composer from its first argument and ignores the second. It
 * recomputes two changed masks through updateChangedFlags and passes every captured value through
 * unchanged.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui5.RewardUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls the reward card composable again with the captured arguments.
 */
public final class CardContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final String description;
    public final Modifier icon;
    public final tm.k_2 action;
    public final boolean visible;
    public final String tag;
    public final Function1 modifier;
    public final int flags;
    public final int style;
    public final int extra;

    /**
     * The constructor only stores its arguments. Their order must match the order invoke uses when
     * it passes them to RewardCard.
     */
    public CardContent(String title, String subtitle, boolean enabled, boolean selected,
                       String description, Modifier icon, tm.k_2 action, boolean visible,
                       String tag, Function1 modifier, int flags, int style, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.description = description;
        this.icon = icon;
        this.action = action;
        this.visible = visible;
        this.tag = tag;
        this.modifier = modifier;
        this.flags = flags;
        this.style = style;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 is forced on before conversion, so for example flags 6 becomes 7. style is
        // converted as it is, without that bit.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        int i2 = RecomposeScopeImplKt.updateChangedFlags(style);

        // extra is passed raw as the last argument, without updateChangedFlags.
        RewardUtilsKt.RewardCard(
                title, subtitle, enabled, selected, description, icon, action,
                visible, tag, modifier, composer, i, i2, extra);

        return Unit.INSTANCE;
    }
}
