package app.ui.theme;

import app.enums.EnumEntries;
import com.google.android.gms.internal.measurement.EnumEntriesSupport;

public enum ThemeMode {

    SYSTEM,

    DARK,

    LIGHT;

    /**
     * Entries list built once from values(), in declared order SYSTEM, DARK, LIGHT.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesSupport.enumEntries(values());

    ThemeMode() {
    }
}
