package app.wallet4;

import com.google.android.gms.internal.measurement.w1_2;

import enums.EnumEntries;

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
     * Entries list built once from values(), in declaration order STANDARD, PAYCARD, MINOR.
     */
    private static final EnumEntries $ENTRIES = w1_2.f(values());
}
