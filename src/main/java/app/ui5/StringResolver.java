package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Reads a string resource for composables that hold their composer explicitly.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static String resolve(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
