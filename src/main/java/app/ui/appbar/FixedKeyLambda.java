package app.ui.appbar;

import app.ui5.LabelLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w1.M_2;

/**
 * Counterpart of StringLambda for annotated text; the changed parameter is accepted but not
 * stored.
 */
public final class FixedKeyLambda implements Function2 {
    public final w1.g_2 annotatedText;
    public final M0.o_2 modifier;
    public final Function2 trailing;
    public final M_2 textStyle;
    public final float weight;

    public FixedKeyLambda(w1.g_2 annotatedText, M0.o_2 modifier, Function2 trailing, M_2 textStyle, float weight, int changed) {
        this.annotatedText = annotatedText;
        this.modifier = modifier;
        this.trailing = trailing;
        this.textStyle = textStyle;
        this.weight = weight;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        A0.m composer = (A0.m) composerObj;
        ((Integer) flagsObj).getClass();
        // Uses the constant 24577 instead of a captured mask, so any changed value the caller
        // passes has no effect.
        int updatedFlags = A0.c_2.C(24577);
        w1.g_2 annotatedText = this.annotatedText;
        M_2 textStyle = this.textStyle;
        float weight = this.weight;
        LabelLayouts.weightedAnnotatedText(annotatedText, this.modifier, this.trailing, textStyle, weight, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
