/*
 * Maps animation progress through a table of evenly spaced sample values. Inputs at or beyond
 * either end are clamped to exactly 0 or 1, whatever the table holds.
 */
package app.interpolator;

import app.util.HashUtil;

import android.view.animation.Interpolator;

/**
 * An interpolator where the rate of change is defined by an array of floats
 */
public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        int setIdx;
        int lastIdx = this.values.length - 1;
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With five values, step is 0.25, so input 0.6 gives setIdx 2 and intervalDecimal 0.4. The
        // min keeps setIdx + 1 in range, which is why at least two values are needed.
        setIdx = Math.min((int) (lastIdx * input), lastIdx - 1);
        float elemSize = this.step;
        float intervalDecimal = (input - (setIdx * elemSize)) / elemSize;
        float start = this.values[setIdx];
        return (HashUtil.lerp(this.values[setIdx + 1], start, intervalDecimal, start));
    }
}
