/*
 * Replays IconTextRow.TextRow with values captured at construction: a title, subtitle, icon id,
 * modifier, icon size and color, spacing and text color. Compose calls invoke with a composer
 * after a restart. The changed mask gets its lowest bit set, and the defaults mask goes through as
 * stored.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.IconTextRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTimedLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int iconId;
    public final Modifier modifier;
    public final float iconSize;
    /**
     * iconColor and textColor are raw long color values passed straight through without
     * conversion.
     */
    public final long iconColor;
    public final float spacing;
    public final long textColor;
    public final int changed;
    public final int defaults;

    public StringTimedLambda(String title, String subtitle, int iconId, Modifier modifier, float iconSize, long iconColor, float spacing, long textColor, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconId = iconId;
        this.modifier = modifier;
        this.iconSize = iconSize;
        this.iconColor = iconColor;
        this.spacing = spacing;
        this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changed 10 becomes 11 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long textColor = this.textColor;
        int defaults = this.defaults;
        IconTextRow.TextRow(this.title, this.subtitle, this.iconId, this.modifier, this.iconSize, this.iconColor, this.spacing, textColor, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
