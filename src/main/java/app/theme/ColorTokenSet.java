/*
 * Holds one fixed set of twenty color tokens, chosen once in the constructor from an integer
 * variant and exposed through the AppTheme getters. The constructor fills every token from a
 * ColorFactory.fromLong constant, except surfaceBright, which comes from ColorValue.baseColor.
 * Variant 1 has its own constants, while variant 2, variant 0 and any other value all receive
 * identical ones. Every field is final, so a built set never changes. LocalColorTokens builds the
 * default set with variant 0, and LightColorScheme reads that set's public fields directly,
 * without the getters.
 */
package app.theme;

import graphics.ColorFactory;
import graphics.ColorValue;

public final class ColorTokenSet implements AppTheme {
    // Palette selector; every getter returns the same field for each variant
    public final int variant;
    /**
     * Every token field is public final and is assigned in each of the three switch branches.
     * Under Java's definite-assignment rule, a new token field must be set in all three branches
     * or the class will not compile.
     */
    public final long primary;
    public final long onTertiary;
    public final long secondaryContainer;
    public final long onError;
    public final long inverseSurface;
    public final long surfaceContainer;
    public final long error;
    public final long onPrimaryContainer;
    public final long surface;
    public final long shadow;
    public final long onSurfaceVariant;
    public final long tertiaryContainer;
    public final long onBackground;
    public final long background;
    public final long outline;
    public final long inverseOnSurface;
    public final long surfaceBright;
    public final long surfaceVariant;
    public final long surfaceDim;
    public final long scrim;

    /**
     * Any int is accepted, and nothing is validated. Values other than 1 and 2 fall into the
     * default branch, so 0 (the value LocalColorTokens passes), -5 and 7 all get the default
     * constants.
     */
    public ColorTokenSet(int variant) {
        this.variant = variant;
        switch (variant) {
            // Variant 1 is the only branch with its own constants. For example, primary matches
            // the other branches, but background, surface and onError differ. Within this branch
            // several tokens share one constant: secondaryContainer with tertiaryContainer;
            // outline with onPrimaryContainer and onTertiary; surfaceVariant with inverseSurface.
            case 1:
                this.primary = ColorFactory.fromLong(4280991073L);
                this.background = ColorFactory.fromLong(4285911960L);
                this.surface = ColorFactory.fromLong(4284459960L);
                this.onError = ColorFactory.fromLong(4291648861L);
                this.onSurfaceVariant = ColorFactory.fromLong(4293180274L);
                this.surfaceDim = ColorFactory.fromLong(4285229931L);
                this.shadow = ColorFactory.fromLong(4283387727L);
                this.error = ColorFactory.fromLong(4280229663L);
                this.onBackground = ColorFactory.fromLong(4280887593L);
                this.surfaceVariant = ColorFactory.fromLong(4286232052L);
                int marker = ColorValue.staticMarker;
                // In every branch, surfaceBright is the one token taken from ColorValue.baseColor
                // rather than from ColorFactory, so it cannot differ between variants.
                this.surfaceBright = ColorValue.baseColor;
                this.surfaceContainer = ColorFactory.fromLong(4294638330L);
                this.outline = ColorFactory.fromLong(4279045389L);
                this.tertiaryContainer = ColorFactory.fromLong(4289769648L);
                this.secondaryContainer = ColorFactory.fromLong(4289769648L);
                this.inverseSurface = ColorFactory.fromLong(4286232052L);
                this.onPrimaryContainer = ColorFactory.fromLong(4279045389L);
                this.onTertiary = ColorFactory.fromLong(4279045389L);
                ColorFactory.fromLong(4281874488L);
                this.inverseOnSurface = ColorFactory.fromLong(4294967295L);
                this.scrim = ColorFactory.fromLong(4281020474L);
                break;
            // Variant 2 assigns exactly the same constants as the default branch, field for field.
            // ColorTokenSet(2) and ColorTokenSet(0) therefore hold equal values. Editing one of
            // these two branches without the other makes the two variants differ.
            case 2:
                this.primary = ColorFactory.fromLong(4280991073L);
                this.background = ColorFactory.fromLong(4280991073L);
                this.surface = ColorFactory.fromLong(4285385433L);
                this.onError = ColorFactory.fromLong(4292898668L);
                this.onSurfaceVariant = ColorFactory.fromLong(4294099563L);
                this.surfaceDim = ColorFactory.fromLong(4292993505L);
                this.shadow = ColorFactory.fromLong(4294506228L);
                this.error = ColorFactory.fromLong(4294967295L);
                this.onBackground = ColorFactory.fromLong(4294440951L);
                this.surfaceVariant = ColorFactory.fromLong(4280249051L);
                int marker2 = ColorValue.staticMarker;
                this.surfaceBright = ColorValue.baseColor;
                this.surfaceContainer = ColorFactory.fromLong(4281020474L);
                this.outline = ColorFactory.fromLong(4294967295L);
                this.tertiaryContainer = ColorFactory.fromLong(4285823617L);
                this.secondaryContainer = ColorFactory.fromLong(4289310130L);
                this.inverseSurface = ColorFactory.fromLong(4280249051L);
                this.onPrimaryContainer = ColorFactory.fromLong(4281020474L);
                this.onTertiary = ColorFactory.fromLong(4281020474L);
                ColorFactory.fromLong(4294967295L);
                this.inverseOnSurface = ColorFactory.fromLong(4294967295L);
                this.scrim = ColorFactory.fromLong(4281020474L);
                break;
            // In the default set, primary and background share one constant. So do error, outline
            // and inverseOnSurface; surfaceVariant and inverseSurface; and surfaceContainer,
            // onPrimaryContainer, onTertiary and scrim.
            default:
                this.primary = ColorFactory.fromLong(4280991073L);
                this.background = ColorFactory.fromLong(4280991073L);
                this.surface = ColorFactory.fromLong(4285385433L);
                this.onError = ColorFactory.fromLong(4292898668L);
                this.onSurfaceVariant = ColorFactory.fromLong(4294099563L);
                this.surfaceDim = ColorFactory.fromLong(4292993505L);
                this.shadow = ColorFactory.fromLong(4294506228L);
                this.error = ColorFactory.fromLong(4294967295L);
                this.onBackground = ColorFactory.fromLong(4294440951L);
                this.surfaceVariant = ColorFactory.fromLong(4280249051L);
                int marker3 = ColorValue.staticMarker;
                this.surfaceBright = ColorValue.baseColor;
                this.surfaceContainer = ColorFactory.fromLong(4281020474L);
                this.outline = ColorFactory.fromLong(4294967295L);
                this.tertiaryContainer = ColorFactory.fromLong(4285823617L);
                this.secondaryContainer = ColorFactory.fromLong(4289310130L);
                this.inverseSurface = ColorFactory.fromLong(4280249051L);
                this.onPrimaryContainer = ColorFactory.fromLong(4281020474L);
                this.onTertiary = ColorFactory.fromLong(4281020474L);
                ColorFactory.fromLong(4294967295L);
                this.inverseOnSurface = ColorFactory.fromLong(4294967295L);
                this.scrim = ColorFactory.fromLong(4281020474L);
                break;
        }
    }

    /**
     * All three branches give primary the same constant, so this result is identical for every
     * variant. LightColorScheme uses it both for hoverAlpha and as the color of its 1.5F secondary
     * stroke.
     */
    @Override
    public final long getPrimary() {
        switch (this.variant) {
            case 0:
                return this.primary;
            case 1:
                return this.primary;
            default:
                return this.primary;
        }
    }

    @Override
    public final long getOnTertiary() {
        switch (this.variant) {
            case 0:
                return this.onTertiary;
            case 1:
                return this.onTertiary;
            default:
                return this.onTertiary;
        }
    }

    /**
     * Equal to getTertiaryContainer() only for variant 1. The other variants give these two tokens
     * different constants.
     */
    @Override
    public final long getSecondaryContainer() {
        switch (this.variant) {
            case 0:
                return this.secondaryContainer;
            case 1:
                return this.secondaryContainer;
            default:
                return this.secondaryContainer;
        }
    }

    /**
     * LightColorScheme copies this value into its disabledAlpha.
     */
    @Override
    public final long getSurfaceDim() {
        switch (this.variant) {
            case 0:
                return this.surfaceDim;
            case 1:
                return this.surfaceDim;
            default:
                return this.surfaceDim;
        }
    }

    /**
     * Returns the ColorValue.baseColor value that was read when this set was built, whatever the
     * variant.
     */
    @Override
    public final long getSurfaceBright() {
        switch (this.variant) {
            case 0:
                return this.surfaceBright;
            case 1:
                return this.surfaceBright;
            default:
                return this.surfaceBright;
        }
    }

    /**
     * All branches assign the same constant here, as they do for primary and scrim.
     */
    @Override
    public final long getInverseOnSurface() {
        switch (this.variant) {
            case 0:
                return this.inverseOnSurface;
            case 1:
                return this.inverseOnSurface;
            default:
                return this.inverseOnSurface;
        }
    }

    @Override
    public final long getSurfaceVariant() {
        switch (this.variant) {
            case 0:
                return this.surfaceVariant;
            case 1:
                return this.surfaceVariant;
            default:
                return this.surfaceVariant;
        }
    }

    /**
     * In the default and variant-2 sets this equals getError() and getInverseOnSurface(). In
     * variant 1 it equals getOnPrimaryContainer() and getOnTertiary() instead.
     */
    @Override
    public final long getOutline() {
        switch (this.variant) {
            case 0:
                return this.outline;
            case 1:
                return this.outline;
            default:
                return this.outline;
        }
    }

    /**
     * The value is the same in every variant. In the default set it also equals surfaceContainer,
     * onPrimaryContainer and onTertiary.
     */
    @Override
    public final long getScrim() {
        switch (this.variant) {
            case 0:
                return this.scrim;
            case 1:
                return this.scrim;
            default:
                return this.scrim;
        }
    }

    @Override
    public final long getOnError() {
        switch (this.variant) {
            case 0:
                return this.onError;
            case 1:
                return this.onError;
            default:
                return this.onError;
        }
    }

    /**
     * Equals getSurfaceVariant() in every variant, because each branch gives both fields the same
     * constant.
     */
    @Override
    public final long getInverseSurface() {
        switch (this.variant) {
            case 0:
                return this.inverseSurface;
            case 1:
                return this.inverseSurface;
            default:
                return this.inverseSurface;
        }
    }

    @Override
    public final long getSurfaceContainer() {
        switch (this.variant) {
            case 0:
                return this.surfaceContainer;
            case 1:
                return this.surfaceContainer;
            default:
                return this.surfaceContainer;
        }
    }

    /**
     * LightColorScheme copies this value into its focusAlpha.
     */
    @Override
    public final long getError() {
        switch (this.variant) {
            case 0:
                return this.error;
            case 1:
                return this.error;
            default:
                return this.error;
        }
    }

    @Override
    public final long getOnPrimaryContainer() {
        switch (this.variant) {
            case 0:
                return this.onPrimaryContainer;
            case 1:
                return this.onPrimaryContainer;
            default:
                return this.onPrimaryContainer;
        }
    }

    @Override
    public final long getSurface() {
        switch (this.variant) {
            case 0:
                return this.surface;
            case 1:
                return this.surface;
            default:
                return this.surface;
        }
    }

    @Override
    public final long getShadow() {
        switch (this.variant) {
            case 0:
                return this.shadow;
            case 1:
                return this.shadow;
            default:
                return this.shadow;
        }
    }

    @Override
    public final long getOnSurfaceVariant() {
        switch (this.variant) {
            case 0:
                return this.onSurfaceVariant;
            case 1:
                return this.onSurfaceVariant;
            default:
                return this.onSurfaceVariant;
        }
    }

    @Override
    public final long getTertiaryContainer() {
        switch (this.variant) {
            case 0:
                return this.tertiaryContainer;
            case 1:
                return this.tertiaryContainer;
            default:
                return this.tertiaryContainer;
        }
    }

    @Override
    public final long getOnBackground() {
        switch (this.variant) {
            case 0:
                return this.onBackground;
            case 1:
                return this.onBackground;
            default:
                return this.onBackground;
        }
    }

    /**
     * In variant 1, background differs from primary. In every other variant the two hold the same
     * constant.
     */
    @Override
    public final long getBackground() {
        switch (this.variant) {
            case 0:
                return this.background;
            case 1:
                return this.background;
            default:
                return this.background;
        }
    }
}
