/*
 * Particle size in dp paired with a mass that must be non-zero. A mask argument can replace the
 * given mass with 5. The mass variance is fixed at 0.2 in equals, hashCode and toString, so only
 * sizeInDp and mass tell instances apart.
 */
package app.particles;

import app.installation.GeneratedAdapterNamer;

public final class Size {
    public final int sizeInDp;
    public final float mass;

    static {
        // With new Size(0, 8, 6), 6 & 2 is 2, so the mass becomes 5 and the zero check passes.
        // Masks of 4 leave the masses 4 and 6 as given.
        new Size(4.0F, 6, 4);
        new Size(0.0F, 8, 6);
        new Size(6.0F, 10, 4);
    }

    // Bit 2 of defaultMask replaces mass with the default of 5
    public Size(float mass, int sizeInDp, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            mass = 5.0F;
        }
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        // The check runs after the mask is applied, so a zero mass throws only when the mask bit
        // is clear. For example, new Size(0, 8, 4) throws IllegalArgumentException.
        if (mass == 0.0F) {
            String message = "mass=" + mass + " must be != 0";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Size) {
                Size that = (Size) other;
                int otherSizeInDp = that.sizeInDp;
                if (this.sizeInDp == otherSizeInDp && Float.compare(mass, that.mass) == 0
                        && Float.compare(0.2F, 0.2F) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = Integer.hashCode(sizeInDp) * 31;
        result = (result + Float.hashCode(mass)) * 31;
        return Float.hashCode(0.2F) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return GeneratedAdapterNamer.finish(new StringBuilder("Size(sizeInDp=").append(sizeInDp).append(", mass="),
                mass, ", massVariance=0.2)");
    }
}
