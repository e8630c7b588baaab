/*
 * Contract for a scheme of nine long values, four BorderStroke values and one Shape.
 * LightColorScheme implements it, and LocalColorScheme.resolve returns it. Companion refers to the
 * LocalColorScheme singleton.
 */
package app.theme;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;

public interface ColorScheme {
    LocalColorScheme Companion = LocalColorScheme.INSTANCE;

    long getBodyAlpha();

    long getDividerAlpha();

    long getDraggedAlpha();

    long getDisabledAlpha();

    long getFocusAlpha();

    long getHoverAlpha();

    long getIconAlpha();

    BorderStroke getOutlineAlpha();

    long getPressedAlpha();

    BorderStroke getPrimaryColor();

    BorderStroke getSecondaryColor();

    Shape getShape();

    long getSurfaceTint();

    BorderStroke getTertiaryColor();
}
