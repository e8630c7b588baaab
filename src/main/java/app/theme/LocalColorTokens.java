/*
 * Supplies the composition-local key under which an AppTheme is provided. It also holds defaults
 * that other theme classes read directly: a variant-0 ColorTokenSet and a stroke color from
 * ColorFactory.fromInt. Each current helper consumes the key from the given composer, casts the
 * value to AppTheme and returns one getter's result, so callers get the value in effect at that
 * point of the composition.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import factory.ValueFactory;
import graphics.ColorFactory;

public final class LocalColorTokens {
    public static final StaticProvidableCompositionLocal key;
    public static final long defaultElevation;
    public static final ColorTokenSet defaultTokens;
    public static final LocalColorTokens INSTANCE = new LocalColorTokens();

    static {
        // The static block assigns defaultTokens before defaultElevation. ColorTokenSet's
        // constructor reads neither, so the order has no effect today. Code run from the
        // ColorTokenSet constructor that read defaultElevation would see 0 while this initializer
        // is still running.
        final int factoryId = 2;
        key = new StaticProvidableCompositionLocal(new ValueFactory(factoryId));
        defaultTokens = new ColorTokenSet(0);
        defaultElevation = ColorFactory.fromInt(335544320);
    }

    /**
     * This helper, like every one below, needs a ComposerImpl and a provided value that implements
     * AppTheme; otherwise a cast throws ClassCastException. Because the key is a static
     * composition local, Compose recomposes all content under the provider when the provided value
     * changes.
     */
    public static long currentBackground(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getBackground();
    }

    public static long currentError(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getError();
    }

    public static long currentInverseOnSurface(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getInverseOnSurface();
    }

    public static long currentInverseSurface(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getInverseSurface();
    }

    public static long currentOnBackground(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getOnBackground();
    }

    public static long currentOnError(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getOnError();
    }

    public static long currentOnPrimaryContainer(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getOnPrimaryContainer();
    }

    public static long currentOnSurfaceVariant(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getOnSurfaceVariant();
    }

    public static long currentOutline(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getOutline();
    }

    public static long currentPrimary(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getPrimary();
    }

    public static long currentSecondaryContainer(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSecondaryContainer();
    }

    public static long currentShadow(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getShadow();
    }

    public static long currentSurface(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSurface();
    }

    public static long currentSurfaceBright(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSurfaceBright();
    }

    public static long currentSurfaceContainer(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSurfaceContainer();
    }

    public static long currentSurfaceDim(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSurfaceDim();
    }

    public static long currentSurfaceVariant(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getSurfaceVariant();
    }

    public static long currentTertiaryContainer(Composer composer) {
        return ((AppTheme) ((ComposerImpl) composer).consume(key)).getTertiaryContainer();
    }
}
