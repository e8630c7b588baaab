package app.ui.appbar;

import app.ui5.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures one call to ComposeHelpers.AlphaContainer so it can be invoked again later with a
 * composer and a flags integer.
 */
public final class FloatArgLambda implements Function2 {
    public final float alpha;
    public final M0.r_2 modifier;
    public final I0.d_2 content;
    public final int changed;

    public FloatArgLambda(float alpha, M0.r_2 modifier, I0.d_2 content, int changed) {
        this.alpha = alpha;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        A0.m composer = (A0.m) composerObj;
        ((Integer) flagsObj).getClass();
        // Sets bit 0 of the captured flags before passing them through A0.c_2.C, and each call
        // gets the same result from the same stored value.
        int updatedFlags = A0.c_2.C(this.changed | 1);
        I0.d_2 content = this.content;
        M0.r_2 background = this.modifier;
        float alpha = this.alpha;
        ComposeHelpers.AlphaContainer(alpha, background, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
