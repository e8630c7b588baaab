package app.theme;

import app.coordinator.CompositionLocalKey2;
import factory.ValueFactory;

/**
 * Holds only a composition-local key; it has no instances and no other state.
 */
public abstract class ThemeKeys {
    public static final CompositionLocalKey2 key;

    static {
        final int factoryId = 4;
        key = new CompositionLocalKey2(new ValueFactory(factoryId));
    }
}
