/*
 * Value type for a two-colour ColorSpec. It compares start and end through ColorValue.areEqual and
 * prints both with ColorValue.describe.
 */
package app.comparisontable;

import graphics.ColorValue;

import strings.ListFormatter;

public final class GradientColors implements ColorSpec {

    public final long start;
    public final long end;

    public GradientColors(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientColors)) {
            return false;
        }
        GradientColors gradientColors = (GradientColors) obj;
        // Colours are compared through ColorValue.areEqual, in order, so a gradient and its
        // reverse are not equal.
        if (!ColorValue.areEqual(this.start, gradientColors.start)) {
            return false;
        }
        return ColorValue.areEqual(this.end, gradientColors.end);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.stable;
        // Combines the colours in order as Long.hashCode(start) * 31 + Long.hashCode(end). For
        // example, hashes 2 and 5 give 67, while the swapped pair gives 157.
        return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        String gradientStart = ColorValue.describe(this.start);
        String gradientEnd = ColorValue.describe(this.end);
        return ListFormatter.concat("Gradient(gradientStart=", gradientStart, ", gradientEnd=", gradientEnd, ")");
    }
}
