/*
 * Pixel dimension holding a strictly positive int, compared and hashed by that value and printed
 * as the bare number.
 */
package app.ui.dimension;

import app.ui5.Dimension;

public final class Px extends Dimension {
    public final int pixels;

    public Px(int pixels) {
        this.pixels = pixels;
        // Zero or a negative value, for example Px(0), throws IllegalArgumentException.
        if (pixels <= 0) throw new IllegalArgumentException("px must be > 0.");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof Px && pixels == ((Px)obj).pixels;
    }

    @Override
    public final int hashCode() {
        return pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(pixels);
    }
}
