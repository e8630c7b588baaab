package app.wallet4;

import com.google.android.gms.internal.measurement.w1_2;

import enums.EnumEntries;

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
    private static final EnumEntries $ENTRIES = w1_2.f(values());
}
