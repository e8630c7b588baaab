/*
 * Runs LabelLayouts.weightedAnnotatedText again with a captured annotated string, modifier,
 * trailing slot, text style and weight when Compose restarts the scope. It keeps no changed or
 * defaults mask in a field, so every call sends the same fixed flag word.
 */
package app.ui.appbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui5.LabelLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class FixedKeyLambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString annotatedText;
    /**
     * Declared as Modifier.Companion, so only the bare companion modifier can be captured here.
     */
    public final Modifier.Companion modifier;
    public final Function2 trailing;
    public final TextStyle textStyle;
    public final float weight;

    public FixedKeyLambda(androidx.compose.ui.text.AnnotatedString annotatedText, Modifier.Companion modifier, Function2 trailing, TextStyle textStyle, float weight, int changed) {
        this.annotatedText = annotatedText;
        this.modifier = modifier;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.weight = weight;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).getClass();
        // The flag word is the constant 24577 on every call and is not taken from any field.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        androidx.compose.ui.text.AnnotatedString annotatedText = this.annotatedText;
        TextStyle textStyle = this.textStyle;
        float weight = this.weight;
        LabelLayouts.weightedAnnotatedText(annotatedText, this.modifier, this.trailing, textStyle, weight, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
