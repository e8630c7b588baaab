/*
 * Maps each ThemeMode ordinal to a switch case number: SYSTEM 1, DARK 2, LIGHT 3, and 0 for any
 * other constant.
 */
package app.ui3;

import app.ui.theme.ThemeMode;

public abstract class ThemeModeMap {

    // Switch index for each theme mode, by ordinal.
    public static final int[] $SwitchMap$app$theme$ThemeMode;

    static {
        int[] mapping = new int[ThemeMode.values().length];
        // A missing constant throws NoSuchFieldError, caught per slot, so only that slot stays 0.
        try {
            mapping[ThemeMode.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$theme$ThemeMode = mapping;
    }
}
