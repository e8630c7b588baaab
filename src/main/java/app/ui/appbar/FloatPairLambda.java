package app.ui.appbar;

import app.ui5.ResponsiveLayouts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures one ResponsiveLayouts.ScaledContainerModified call, and that callee's parameter order
 * differs from this constructor's.
 */
public final class FloatPairLambda implements Function2 {
    public final M0.r_2 modifier;
    public final float width;
    public final float height;
    public final I0.d_2 content;
    public final int changed;
    public final int defaults;

    public FloatPairLambda(float width, float height, int changed, int defaults, I0.d_2 content, M0.r_2 modifier) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        A0.m composer = (A0.m) composerObj;
        ((Integer) flagsObj).getClass();
        int updatedFlags = A0.c_2.C(this.changed | 1);
        I0.d_2 content = this.content;
        int defaults = this.defaults;
        M0.r_2 modifier = this.modifier;
        // The flags and defaults come before the composer and the content here, so the arguments
        // must not be reordered to match the fields.
        ResponsiveLayouts.ScaledContainerModified(this.width, this.height, updatedFlags, defaults, composer, content, modifier);
        return Unit.INSTANCE;
    }
}
