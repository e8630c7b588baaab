package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Reasons for closing an account.
 */

public enum ClosureReason {
    /**
     * Account closed at user's request.
     */
    USER_REQUESTED;

    /**
     * Entries list built once from values(); it holds exactly one entry, USER_REQUESTED.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
