/*
 * Defines the static composition-local key for a Typography and a default DefaultTypography
 * instance. Each helper consumes the key from a ComposerImpl, casts the value to Typography and
 * returns one style.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import factory.ValueFactory;
import androidx.compose.ui.text.TextStyle;

public final class LocalTypography {
    public static final StaticProvidableCompositionLocal key;
    public static final DefaultTypography defaultTypography;

    public static final LocalTypography INSTANCE = new LocalTypography();

    static {
        final int factoryId = 5;
        key = new StaticProvidableCompositionLocal(new ValueFactory(factoryId));
        defaultTypography = new DefaultTypography();
    }

    public static TextStyle currentBodyLarge(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getBodyLarge();
    }

    public static TextStyle currentBodySmall(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getBodySmall();
    }

    /**
     * Returns the consumed typography's getLabelLarge() style.
     */
    public static TextStyle currentDisplayLarge(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getLabelLarge();
    }

    /**
     * Returns the consumed typography's getTitleLarge() style.
     */
    public static TextStyle currentLabelLarge(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getTitleLarge();
    }

    public static TextStyle currentTitle(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getTitle();
    }

    public static TextStyle currentTitleSmall(Composer composer) {
        return ((Typography) ((ComposerImpl) composer).consume(key)).getTitleSmall();
    }
}
