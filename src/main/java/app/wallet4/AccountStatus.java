package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Account status.
 */

public enum AccountStatus {
    /**
     * Account is active.
     */
    ACTIVE,

    /**
     * Account is terminated.
     */
    TERMINATED;

    /**
     * Entries list built once from values(), in declaration order ACTIVE then TERMINATED.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
