/*
 * Turns color tokens into ColorScheme values: nine longs copied from tokens, four BorderStrokes
 * from ThemeShapes.border, and one Shape from ThemeShapes.rounded(8). The no-argument constructor
 * reads the public fields of LocalColorTokens.defaultTokens and backs
 * LocalColorScheme.defaultValue. The other constructor reads an AppTheme through its getters. All
 * fields are final, so values are fixed at construction, and the getters only return them.
 */
package app.theme;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;

public final class LightColorScheme implements ColorScheme {
    /**
     * The long fields are copied token values, not computed ones. Which token feeds each field
     * depends on the constructor. For example, pressedAlpha comes from inverseSurface in the
     * no-argument constructor and from getSurfaceVariant() in the AppTheme one.
     */
    public final long hoverAlpha;
    public final long focusAlpha;
    public final long pressedAlpha;
    public final long draggedAlpha;
    public final long disabledAlpha;
    /**
     * Three of the four strokes are width 1 in LocalColorTokens.defaultElevation. Only
     * secondaryColor is 1.5F wide and takes the primary token, so it is the only stroke whose
     * color follows the token set.
     */
    public final BorderStroke primaryColor;
    public final BorderStroke secondaryColor;
    public final BorderStroke tertiaryColor;
    public final BorderStroke outlineColor;
    public final long surfaceTint;
    public final long dividerAlpha;
    public final long bodyAlpha;
    public final long iconAlpha;
    public final Shape shape;

    // 0 for the built-in defaults, 1 when built from a theme; every getter returns the same field either way
    public final int variant;

    /**
     * Reading LocalColorTokens fields here runs that class's static initializer first if it has
     * not yet run. As a result, defaultTokens and defaultElevation are set before they are used.
     */
    public LightColorScheme() {
        this.variant = 0;
        AppTheme.Companion.getClass();
        ColorTokenSet colorTokenSet = LocalColorTokens.defaultTokens;

        this.hoverAlpha = colorTokenSet.primary;
        this.focusAlpha = colorTokenSet.error;
        this.pressedAlpha = colorTokenSet.inverseSurface;
        this.draggedAlpha = colorTokenSet.onError;
        this.disabledAlpha = colorTokenSet.surfaceDim;
        this.primaryColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        this.secondaryColor = ThemeShapes.border(1.5F, colorTokenSet.primary);
        this.tertiaryColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        this.outlineColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        this.surfaceTint = colorTokenSet.surfaceContainer;
        // dividerAlpha copies surfaceTint, so both hold surfaceContainer in this constructor.
        // surfaceTint must be assigned first; if the read came before that assignment, it would
        // yield 0.
        this.dividerAlpha = this.surfaceTint;
        this.bodyAlpha = colorTokenSet.outline;
        this.iconAlpha = colorTokenSet.tertiaryContainer;
        this.shape = ThemeShapes.rounded(8);
    }

    /**
     * Each value is read from the theme once and stored, so later changes to what the getters
     * return are not reflected here. A null appTheme throws NullPointerException at the first
     * getter call.
     */
    public LightColorScheme(AppTheme appTheme) {
        this.variant = 1;
        this.hoverAlpha = appTheme.getPrimary();
        this.focusAlpha = appTheme.getError();
        this.pressedAlpha = appTheme.getSurfaceVariant();
        this.draggedAlpha = appTheme.getOnError();
        this.disabledAlpha = appTheme.getSurfaceDim();
        AppTheme.Companion.getClass();
        this.primaryColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        this.secondaryColor = ThemeShapes.border(1.5F, appTheme.getPrimary());
        this.tertiaryColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        this.outlineColor = ThemeShapes.border(1, LocalColorTokens.defaultElevation);
        // Here surfaceTint and dividerAlpha come from different tokens (onPrimaryContainer and
        // surfaceContainer), whereas the no-argument constructor gives both the surfaceContainer
        // value.
        this.surfaceTint = appTheme.getOnPrimaryContainer();
        this.dividerAlpha = appTheme.getSurfaceContainer();
        this.bodyAlpha = appTheme.getOutline();
        this.iconAlpha = appTheme.getTertiaryContainer();
        this.shape = ThemeShapes.rounded(8);
    }

    @Override
    public final long getBodyAlpha() {
        switch (this.variant) {
            case 0:
                return this.bodyAlpha;
            default:
                return this.bodyAlpha;
        }
    }

    @Override
    public final long getDividerAlpha() {
        switch (this.variant) {
            case 0:
                return this.dividerAlpha;
            default:
                return this.dividerAlpha;
        }
    }

    @Override
    public final long getDraggedAlpha() {
        switch (this.variant) {
            case 0:
                return this.draggedAlpha;
            default:
                return this.draggedAlpha;
        }
    }

    @Override
    public final long getDisabledAlpha() {
        switch (this.variant) {
            case 0:
                return this.disabledAlpha;
            default:
                return this.disabledAlpha;
        }
    }

    @Override
    public final long getFocusAlpha() {
        switch (this.variant) {
            case 0:
                return this.focusAlpha;
            default:
                return this.focusAlpha;
        }
    }

    @Override
    public final long getIconAlpha() {
        switch (this.variant) {
            case 0:
                return this.iconAlpha;
            default:
                return this.iconAlpha;
        }
    }

    /**
     * Returns the outlineColor stroke, width 1 in defaultElevation, as a BorderStroke rather than
     * a long.
     */
    @Override
    public final BorderStroke getOutlineAlpha() {
        switch (this.variant) {
            case 0:
                return this.outlineColor;
            default:
                return this.outlineColor;
        }
    }

    @Override
    public final BorderStroke getPrimaryColor() {
        switch (this.variant) {
            case 0:
                return this.primaryColor;
            default:
                return this.primaryColor;
        }
    }

    @Override
    public final long getPressedAlpha() {
        switch (this.variant) {
            case 0:
                return this.pressedAlpha;
            default:
                return this.pressedAlpha;
        }
    }

    @Override
    public final BorderStroke getSecondaryColor() {
        switch (this.variant) {
            case 0:
                return this.secondaryColor;
            default:
                return this.secondaryColor;
        }
    }

    /**
     * Both constructors build this as ThemeShapes.rounded(8), so it does not depend on the tokens.
     */
    @Override
    public final Shape getShape() {
        switch (this.variant) {
            case 0:
                return this.shape;
            default:
                return this.shape;
        }
    }

    @Override
    public final long getSurfaceTint() {
        switch (this.variant) {
            case 0:
                return this.surfaceTint;
            default:
                return this.surfaceTint;
        }
    }

    @Override
    public final BorderStroke getTertiaryColor() {
        switch (this.variant) {
            case 0:
                return this.tertiaryColor;
            default:
                return this.tertiaryColor;
        }
    }

    @Override
    public final long getHoverAlpha() {
        switch (this.variant) {
            case 0:
                return this.hoverAlpha;
            default:
                return this.hoverAlpha;
        }
    }
}
