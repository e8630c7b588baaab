/*
 * Three theme choices, SYSTEM, DARK and LIGHT, with their entries listed once from values().
 */
package app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {

    SYSTEM,

    DARK,

    LIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ThemeMode() {
    }
}
