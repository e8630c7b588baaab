package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Possible states for closing an account.
 */

public enum ClosureState {
    /**
     * Account is marked as pending for closure.
     */
    PENDING_CLOSURE,

    /**
     * Account has been closed.
     */
    CLOSED;

    /**
     * Entries list built once from values(), in declaration order PENDING_CLOSURE then CLOSED.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
