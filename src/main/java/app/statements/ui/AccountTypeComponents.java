package app.statements.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Arrays;

/**
 * Resource look-ups for composables that hold their composer explicitly: strings, formatted
 * strings, plurals and painters, each read through Compose's resource functions.
 */
public final class AccountTypeComponents {
    private AccountTypeComponents() {
    }

    public static String getStringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringResource(Composer composer, int id) {
        return getStringResource(composer, id);
    }

    public static String resString(Composer composer, int id) {
        return getStringResource(composer, id);
    }

    public static String resourceString(Composer composer, int id) {
        return getStringResource(composer, id);
    }

    public static String getFormattedString(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
    }

    public static String resStringFormatted(int id, Object[] formatArgs, Composer composer) {
        return getFormattedString(id, formatArgs, composer);
    }

    public static String getPluralString(int id, int count, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.pluralStringResource(id, count, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
    }

    public static Painter painter(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
