/*
 * Kinds of customer: consumer or business.
 */
package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Customer types.
 */

public enum CustomerType {
    /**
     * Consumer.
     */
    CONSUMER,

    /**
     * Business.
     */
    BUSINESS;

    /**
     * Built once from values() when the class loads, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
