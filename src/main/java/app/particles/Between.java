/*
 * Range between two Relative positions, min and max, used as a Position compared by value. Two
 * instances are equal when both bounds are equal, and the hash combines the min and max hashes
 * with the factor 31.
 */
package app.particles;

import position.Position;

public final class Between extends Position {
    public final Relative min;
    public final Relative max;

    public Between(Relative min, Relative max) {
        this.min = min;
        this.max = max;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Between) {
                Between that = (Between) other;
                Relative otherMin = that.min;
                // Both bounds must be non-null, since equals and hashCode call methods on them
                // directly.
                if (this.min.equals(otherMin) && max.equals(that.max)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = min.hashCode() * 31;
        return max.hashCode() + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Between(min=" + min + ", max=" + max + ")";
    }
}
