/*
 * Immutable snapshot of one confetti piece's full physical state. Location, acceleration and
 * velocity are each held in one packed long, and the rest are plain floats, an int color, a shape
 * and an active flag. equals checks every field in declaration order, and hashCode folds them in
 * the same order with the factor 31. toString converts the packed longs to text before building.
 * packedDefaults is computed the same way for every instance and takes no part in identity.
 */
package app.particles;

import U0.s_2;
import app.crossfade.ToStringHelper;

public final class Confetti {
    /**
     * equals and toString pass location, acceleration and velocity through S0.a_2 calls rather
     * than using the raw long. hashCode uses the raw value directly for location.
     */
    public final long location;
    public final int color;
    public final float width;
    public final float rotationWidth;
    public final float mass;
    public final ConfettiShape shape;
    public final float damping;
    public final float pixelDensity;
    public final long acceleration;
    public final long velocity;
    public final float scaleX;
    public final float rotation;
    public final float rotationSpeed3D;
    public final float rotationSpeed2D;
    public final boolean isActive;
    /**
     * Every instance gets the same value, and it is left out of equals, hashCode and toString, so
     * it never affects equality or output.
     */
    public final long packedDefaults;

    public Confetti(long location, int color, float width, float rotationWidth, float mass, ConfettiShape shape,
            float damping, float pixelDensity, long acceleration, long velocity, float scaleX, float rotation,
            float rotationSpeed3D, float rotationSpeed2D, boolean isActive) {
        this.location = location;
        this.color = color;
        this.width = width;
        this.rotationWidth = rotationWidth;
        this.mass = mass;
        this.shape = shape;
        this.damping = damping;
        this.pixelDensity = pixelDensity;
        this.acceleration = acceleration;
        this.velocity = velocity;
        this.scaleX = scaleX;
        this.rotation = rotation;
        this.rotationSpeed3D = rotationSpeed3D;
        this.rotationSpeed2D = rotationSpeed2D;
        this.isActive = isActive;
        // Two floats (0 and 0.02) packed into one long, the first in the high bits
        this.packedDefaults = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.02F) & 0xffffffffL;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Confetti) {
                Confetti that = (Confetti) other;
                long otherLocation = that.location;
                // The chain stops at the first mismatch. shape must be non-null, since its equals
                // method is called on it.
                if (S0.a_2.b(this.location, otherLocation) && color == that.color
                        && Float.compare(width, that.width) == 0
                        && Float.compare(rotationWidth, that.rotationWidth) == 0
                        && Float.compare(mass, that.mass) == 0 && shape.equals(that.shape)
                        && Float.compare(damping, that.damping) == 0
                        && Float.compare(pixelDensity, that.pixelDensity) == 0
                        && S0.a_2.b(acceleration, that.acceleration) && S0.a_2.b(velocity, that.velocity)
                        && Float.compare(scaleX, that.scaleX) == 0 && Float.compare(rotation, that.rotation) == 0
                        && Float.compare(rotationSpeed3D, that.rotationSpeed3D) == 0
                        && Float.compare(rotationSpeed2D, that.rotationSpeed2D) == 0
                        && this.isActive == that.isActive) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from the location hash times 31. Each s_2 call then takes the next
        // field, the running result and 31, in declaration order, and isActive is added last.
        int result = Long.hashCode(location) * 31;
        result = s_2.f(color, result, 31);
        result = s_2.e(width, result, 31);
        result = s_2.e(rotationWidth, result, 31);
        result = s_2.e(mass, result, 31);
        // The shape contributes a constant hash
        result = s_2.e(damping, (result + 9091816) * 31, 31);
        result = s_2.e(pixelDensity, result, 31);
        result = s_2.j(acceleration, result, 31);
        result = s_2.j(velocity, result, 31);
        result = s_2.e(scaleX, result, 31);
        result = s_2.e(rotation, result, 31);
        result = s_2.e(rotationSpeed3D, result, 31);
        result = s_2.e(rotationSpeed2D, result, 31);
        return Boolean.hashCode(isActive) + result;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The three packed longs are turned into text first, so the output shows that form instead
        // of the raw long values.
        String locationText = S0.a_2.i(location);
        String accelerationText = S0.a_2.i(acceleration);
        String velocityText = S0.a_2.i(velocity);
        return ToStringHelper.finish(ToStringHelper.begin("Confetti(location=", locationText, ", color=").append(color)
                .append(", width=").append(width).append(", rotationWidth=").append(rotationWidth)
                .append(", mass=").append(mass).append(", shape=").append(shape).append(", damping=").append(damping)
                .append(", pixelDensity=").append(pixelDensity).append(", acceleration=").append(accelerationText)
                .append(", velocity=").append(velocityText).append(", scaleX=").append(scaleX)
                .append(", rotation=").append(rotation).append(", rotationSpeed3D=").append(rotationSpeed3D)
                .append(", rotationSpeed2D=").append(rotationSpeed2D).append(", isActive="), isActive, ")");
    }
}
