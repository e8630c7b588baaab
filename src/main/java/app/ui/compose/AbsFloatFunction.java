/*
 * Function1 that returns the absolute value of its captured magnitude for any Float argument, e.g.
 * -3.5f gives 3.5f.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;

public final class AbsFloatFunction implements Function1 {
    public final float magnitude;

    public AbsFloatFunction(float f) {
        this.magnitude = f;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        float f = Math.abs(this.magnitude);
        return Float.valueOf(f);
    }
}
