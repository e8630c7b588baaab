package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui5.AppButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's buttons for callers that hold their composer explicitly. Each takes the caller's
 * changed flags and the bit mask of arguments left at their defaults (bit n for argument n): an
 * enabled flag left at its default means enabled, a missing modifier means none. All draw
 * {@link AppButton}; the color argument is the design system's and is not used.
 */
public final class Buttons {
    private Buttons() {
    }

    private static boolean isDefault(int defaults, int index) {
        return (defaults & (1 << index)) != 0;
    }

    private static Modifier orEmpty(Modifier modifier) {
        return modifier != null ? modifier : Modifier.Companion;
    }

    private static void draw(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, String description,
            boolean loading, boolean primary, Composer composer) {
        AppButton.AppButton(text, onClick, orEmpty(modifier), enabled, description, null, loading, !primary, null, primary,
                composer, 0, 0);
    }

    /** Filled button: text, click, modifier, description, enabled, loading, color. */
    public static void primaryButton(String text, Function0<Unit> onClick, Modifier modifier, String description,
            boolean enabled, boolean loading, long color, Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 4) || enabled, description, loading, true, composer);
    }

    /** Same as {@link #primaryButton}. */
    public static void PrimaryButton(String text, Function0<Unit> onClick, Modifier modifier, String description,
            boolean enabled, boolean loading, long color, Composer composer, int changed, int defaults) {
        primaryButton(text, onClick, modifier, description, enabled, loading, color, composer, changed, defaults);
    }

    /** Filled button in the full form: text, click, modifier, enabled, then design-system options. */
    public static void primary(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, Object variant,
            Integer leadingIcon, boolean loading, boolean compact, Integer trailingIcon, boolean fullWidth,
            Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 3) || enabled, null, loading, true, composer);
    }

    /** Filled button: text, click, modifier, enabled, color. */
    public static void primary(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, long color,
            Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 3) || enabled, null, false, true, composer);
    }

    /** Outlined button: text, click, modifier, description, enabled, loading, color. */
    public static void secondary(String text, Function0<Unit> onClick, Modifier modifier, String description,
            boolean enabled, boolean loading, long color, Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 4) || enabled, description, loading, false, composer);
    }

    /** Outlined button: text, click, modifier, enabled, color. */
    public static void secondaryButton(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled,
            long color, Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 3) || enabled, null, false, false, composer);
    }

    /** Text-style button: text, click, modifier, enabled, color. */
    public static void TextButton(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled, long color,
            Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 3) || enabled, null, false, false, composer);
    }

    /** Text-style button: text, click, modifier, enabled, loading, color. */
    public static void textButton(String text, Function0<Unit> onClick, Modifier modifier, boolean enabled,
            boolean loading, long color, Composer composer, int changed, int defaults) {
        draw(text, onClick, modifier, isDefault(defaults, 3) || enabled, null, loading, false, composer);
    }
}
