package app.ui.appbar;

import app.ui5.ResponsiveLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Keyed counterpart of FloatPairLambda; the changed parameter is accepted but not stored.
 */
public final class FloatPairKeyedLambda implements Function2 {
    public final M0.r_2 modifier;
    public final float width;
    public final float height;
    public final int count;
    public final I0.d_2 content;

    public FloatPairKeyedLambda(float width, float height, int count, int changed, I0.d_2 content, M0.r_2 modifier) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.count = count;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        A0.m composer = (A0.m) composerObj;
        ((Integer) flagsObj).getClass();
        // The constant 24967 replaces any captured mask, so the caller's changed value is ignored.
        int updatedFlags = A0.c_2.C(24967);
        I0.d_2 content = this.content;
        M0.r_2 modifier = this.modifier;
        ResponsiveLayouts.ScaledContainer(this.width, this.height, this.count, updatedFlags, composer, content, modifier);
        return Unit.INSTANCE;
    }
}
