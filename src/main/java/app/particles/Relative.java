/*
 * Immutable point with double x and y coordinates, used as a Position with value semantics: equals
 * compares both coordinates, hashCode combines them with the factor 31, and toString prints both.
 */
package app.particles;

import position.Position;

public final class Relative extends Position {
    public final double x;
    public final double y;

    public Relative(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Relative)) {
            return false;
        }
        Relative that = (Relative) other;
        double otherX = that.x;
        // Double.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which == would not
        // do.
        if (Double.compare(this.x, otherX) != 0) {
            return false;
        }
        return Double.compare(y, that.y) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = Double.hashCode(x) * 31;
        return Double.hashCode(y) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Relative(x=" + x + ", y=" + y + ")";
    }
}
