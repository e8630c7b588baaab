/*
 * Runs ProfileIconButton.ProfileIconButton again with captured values: an icon id, text, click
 * callback, modifier, label, enabled state, optional tint, size, text size and font weight. invoke
 * supplies the composer, the changed mask with bit 0 set and the stored defaults mask, so a
 * restarted scope draws the same button.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import profile.ProfileIconButton;

public final class TextWithLayoutLambda implements Function2 {
    public final int iconId;
    public final String text;
    /**
     * Handed to ProfileIconButton; invoke does not call it itself.
     */
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    /**
     * A boxed Color, so it can be null, and is forwarded as is.
     */
    public final androidx.compose.ui.graphics.Color tint;
    public final float size;
    /**
     * A long rather than a float, forwarded unchanged to ProfileIconButton.
     */
    public final long textSize;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final int changed;
    public final int defaults;

    public TextWithLayoutLambda(int iconId, String text, Function0 onClick, Modifier modifier, String label, boolean enabled, androidx.compose.ui.graphics.Color tint, float size, long textSize, androidx.compose.ui.text.font.FontWeight fontWeight, int changed, int defaults) {
        this.iconId = iconId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.tint = tint;
        this.size = size;
        this.textSize = textSize;
        this.fontWeight = fontWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changed 12 becomes 13, and an odd changed is left unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.ui.text.font.FontWeight fontWeight = this.fontWeight;
        int defaults = this.defaults;
        ProfileIconButton.ProfileIconButton(this.iconId, this.text, this.onClick, this.modifier, this.label, this.enabled, this.tint, this.size, this.textSize, fontWeight, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
