package contact;

import enums.EnumEntries;

import com.google.android.gms.internal.measurement.w1_2;

/**
 * The order is fixed by declaration: EMAIL, then SMS.
 */
public enum ContactChannel {
    EMAIL,
    SMS;

    private static final EnumEntries ENTRIES = w1_2.f(values());
}
