/*
 * Single shared Dimension instance, UNDEFINED, whose toString returns Dimension.Undefined.
 */
package app.ui.dimension;

import app.ui5.Dimension;

public final class DimensionUndefined extends Dimension {
    public static final DimensionUndefined UNDEFINED = new DimensionUndefined();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
