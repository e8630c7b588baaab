/*
 * Fills, once when the class loads, a table from ThemeMode ordinals to case numbers: SYSTEM maps
 * to 1, DARK to 2, LIGHT to 3, and any other constant to 0.
 */
package app.auth;

import app.ui.theme.ThemeMode;

// Ordinal-to-case mapping for switches over ThemeMode.
public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$theme$ThemeMode;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        // A missing constant raises NoSuchFieldError, which is caught so its slot stays 0 instead
        // of class loading failing.
        try {
            iArr[ThemeMode.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ThemeMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$theme$ThemeMode = iArr;
    }
}
