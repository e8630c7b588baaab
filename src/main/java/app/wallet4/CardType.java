/*
 * Kinds of card: standard or paycard.
 */
package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Card types.
 */

public enum CardType {
    /**
     * Standard card.
     */
    STANDARD,

    /**
     * Paycard.
     */
    PAYCARD;

    /**
     * Built once from values() when the class loads, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
