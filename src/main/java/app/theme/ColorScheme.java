package app.theme;

import app.drawing.ConversationsListScreenState;
import shape.ShapeValue;

/**
 * Read-only view of scheme colours, specs and shape used by UI code.
 */
public interface ColorScheme {
    LocalColorScheme Companion = LocalColorScheme.INSTANCE;

    long getBodyAlpha();

    long getDividerAlpha();

    long getDraggedAlpha();

    long getDisabledAlpha();

    long getFocusAlpha();

    long getHoverAlpha();

    long getIconAlpha();

    ConversationsListScreenState getOutlineAlpha();

    long getPressedAlpha();

    ConversationsListScreenState getPrimaryColor();

    ConversationsListScreenState getSecondaryColor();

    ShapeValue getShape();

    long getSurfaceTint();

    ConversationsListScreenState getTertiaryColor();
}
