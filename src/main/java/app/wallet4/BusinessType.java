package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Business types.
 */

public enum BusinessType {
    /**
     * Sole proprietor.
     */
    SOLE_PROPRIETOR,

    /**
     * LLC. (Limited liability company)
     */
    LLC,

    /**
     * Corporation.
     */
    CORP,

    /**
     * Partnership.
     */
    PARTNERSHIP;

    /**
     * Built once from values(), so entries follow declaration order: SOLE_PROPRIETOR, LLC, CORP,
     * PARTNERSHIP.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the shared list each call; reordering constants changes the order callers see.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
