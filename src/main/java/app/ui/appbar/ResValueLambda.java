/*
 * Repeats an InfoRowComposables.InfoRow call from captured values: an icon id, a title and
 * subtitle as resource values, a modifier, enabled and selected states, and a click callback.
 * Compose calls invoke when the scope restarts. invoke adds the composer, sets the low bit of the
 * changed mask and forwards the defaults mask unchanged.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;
import app.ui5.InfoRowComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResValueLambda implements Function2 {
    public final int iconId;
    /**
     * Title and subtitle are both typed as the ResValue variant, so plain strings cannot be stored
     * here.
     */
    public final StringOrResValue$ResValue title;
    public final StringOrResValue$ResValue subtitle;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Stored and passed along; invoke never calls it.
     */
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ResValueLambda(int iconId, StringOrResValue$ResValue title, StringOrResValue$ResValue subtitle, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, int changed, int defaults) {
        this.iconId = iconId;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changed 16 becomes 17; flagsObj contributes nothing beyond its cast.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        InfoRowComposables.InfoRow(this.iconId, this.title, this.subtitle, this.modifier, this.enabled, this.selected, onClick, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
