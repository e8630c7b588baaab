/*
 * Single-colour ColorSpec whose equality uses ColorValue.areEqual on the stored long. Its text
 * form is Simple(barColor=...), built with ColorValue.describe.
 */
package app.comparisontable;

import graphics.ColorValue;

import app.installation.GeneratedAdapterNamer;

public final class SolidColor implements ColorSpec {

    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        long other = ((SolidColor) obj).color;
        return ColorValue.areEqual(this.color, other);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.stable;
        // The hash is the colour's Long.hashCode alone, matching the single field that equals
        // compares.
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        String colorString = ColorValue.describe(this.color);
        return GeneratedAdapterNamer.concat("Simple(barColor=", colorString, ")");
    }
}
