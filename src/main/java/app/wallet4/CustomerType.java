package app.wallet4;

import com.google.android.gms.internal.measurement.w1_2;

import enums.EnumEntries;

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
     * Entries list built once from values(), in declaration order CONSUMER then BUSINESS.
     */
    private static final EnumEntries $ENTRIES = w1_2.f(values());
}
