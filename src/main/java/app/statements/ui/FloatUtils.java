/*
 * Static helpers: one maps a size spec to a float bound, the other fills default arguments for an
 * email-tracking call from a bit mask.
 */
package app.statements.ui;

import kotlin.NoWhenBranchMatchedException;

import analytics.braze.OnboardingAnalytics;
import coroutines.Continuation2;
import dimension.Extreme;
import app.ui.dimension.Px;
import screens.SizeSpec;

public abstract class FloatUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A Px spec returns its pixel count whatever the extreme; any other spec uses the extreme's
     * ordinal, and an ordinal past 1 throws NoWhenBranchMatchedException.
     */
    public static final float getThreshold(SizeSpec sizeSpec, Extreme extreme) {
        if (sizeSpec instanceof Px) {
            return ((Px) sizeSpec).pixels;
        }
        int ordinal = extreme.ordinal();
        if (ordinal == 0) {
            return Float.MIN_VALUE;
        }
        if (ordinal == 1) {
            return Float.MAX_VALUE;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Mask bits 1, 2 and 8 replace first, second and fourth with null, and bit 16 turns the flag
     * passed to trackEmail to false. For mask 17, first becomes null and the flag is false.
     */
    public static Object callWithDefaults(OnboardingAnalytics onboardingAnalytics, String first, String second, String third, String fourth, Continuation2 continuation, int mask) {
        if ((mask & 1) != 0) {
            first = null;
        }
        if ((mask & 2) != 0) {
            second = null;
        }
        if ((mask & 8) != 0) {
            fourth = null;
        }
        return onboardingAnalytics.trackEmail(first, second, third, fourth, (mask & 16) == 0, continuation);
    }
}
