package app.wallet4;

import com.google.android.gms.internal.measurement.w1_2;

import enums.EnumEntries;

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
     * Entries list is built once from values(), in declaration order STANDARD then PAYCARD.
     */
    private static final EnumEntries $ENTRIES = w1_2.f(values());
}
