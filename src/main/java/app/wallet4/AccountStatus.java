package app.wallet4;

import com.google.android.gms.internal.measurement.w1_2;

import enums.EnumEntries;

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
    private static final EnumEntries $ENTRIES = w1_2.f(values());
}
