/*
 * Holds one static composition-local key built with ValueFactory id 4. The class declares nothing
 * else.
 */
package app.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import factory.ValueFactory;

public abstract class ThemeKeys {
    public static final StaticProvidableCompositionLocal key;

    static {
        final int factoryId = 4;
        key = new StaticProvidableCompositionLocal(new ValueFactory(factoryId));
    }
}
