/*
 * Defines the static composition-local key for a ColorScheme and a default LightColorScheme built
 * from the default tokens. resolve reads the value in effect for a composer.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import factory.ValueFactory;

public final class LocalColorScheme {
    public static final StaticProvidableCompositionLocal key;
    public static final LocalColorScheme INSTANCE = new LocalColorScheme();
    public static final LightColorScheme defaultValue;

    static {
        final int factoryId = 1;
        key = new StaticProvidableCompositionLocal(new ValueFactory(factoryId));
        defaultValue = new LightColorScheme();
    }

    /**
     * Throws ClassCastException unless composer is a ComposerImpl and the consumed value is a
     * ColorScheme.
     */
    public static ColorScheme resolve(Composer composer) {
        return (ColorScheme) ((ComposerImpl) composer).consume(key);
    }
}
