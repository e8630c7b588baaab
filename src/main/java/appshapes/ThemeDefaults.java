/*
 * Builds two shared shape constants at class load: a ShapeScheme from corner sizes 0, 8 and 16,
 * and a rounded shape held in defaultPadding.
 */
package appshapes;

import shape.CornerShape;
import shape.CornerShapes;

import theme.ShapeScheme;

public abstract class ThemeDefaults {
    public static final CornerShape defaultPadding;
    public static final ShapeScheme defaultShape;

    static {
        defaultShape = new ShapeScheme(CornerShapes.cornerSizeOf(0), CornerShapes.cornerSizeOf(8), CornerShapes.cornerSize(16.0f), 17);
        defaultPadding = CornerShapes.roundedShape(16, 16, 0.0f, 0.0f, 12);
    }
}
