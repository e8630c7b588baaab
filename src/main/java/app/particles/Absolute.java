/*
 * Immutable point with float x and y coordinates, used as a Position with value semantics: equals
 * compares both coordinates, hashCode combines them with the factor 31, and toString prints both.
 */
package app.particles;

import position.Position;

public final class Absolute extends Position {
    public final float x;
    public final float y;

    public Absolute(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Absolute)) {
            return false;
        }
        Absolute that = (Absolute) other;
        float otherX = that.x;
        // Float.compare counts NaN as equal to NaN and tells 0.0 from -0.0, which == would not do.
        if (Float.compare(this.x, otherX) != 0) {
            return false;
        }
        return Float.compare(y, that.y) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = Float.hashCode(x) * 31;
        return Float.hashCode(y) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Absolute(x=" + x + ", y=" + y + ")";
    }
}
