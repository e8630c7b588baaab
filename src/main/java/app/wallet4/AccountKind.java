/*
 * Kinds of account: standard, paycard or minor.
 */
package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Account types.
 */

public enum AccountKind {
    /**
     * Standard.
     */
    STANDARD,

    /**
     * Paycard.
     */
    PAYCARD,

    /**
     * Minor.
     */
    MINOR;

    /**
     * Built once from values() when the class loads, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
