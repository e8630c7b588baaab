/*
 * Replays a LabelLayouts.weightedText call with a captured string, companion modifier, trailing
 * slot, text style and weight. It is the plain-string counterpart of FixedKeyLambda. Unlike that
 * class, it keeps real changed and defaults masks and sets the low bit of changed on each
 * invocation.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.LabelLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class StringLambda implements Function2 {
    public final String text;
    public final Modifier.Companion modifier;
    /**
     * Passed along to weightedText; invoke does not call it.
     */
    public final Function2 trailing;
    public final TextStyle textStyle;
    public final float weight;
    public final int changed;
    public final int defaults;

    public StringLambda(String text, Modifier.Companion modifier, Function2 trailing, TextStyle textStyle, float weight, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.weight = weight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // changed 0 becomes 1, so the word given to updateChangedFlags is never 0 here.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float weight = this.weight;
        int defaults = this.defaults;
        LabelLayouts.weightedText(this.text, this.modifier, this.trailing, this.textStyle, weight, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
