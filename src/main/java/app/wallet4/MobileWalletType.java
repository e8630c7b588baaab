package app.wallet4;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Mobile wallet types.
 */

public enum MobileWalletType {
    /**
     * Apple Pay.
     */
    APPLE_PAY,

    /**
     * Android Pay.
     */
    ANDROID_PAY;

    /**
     * Entries list built once from values(), in declaration order APPLE_PAY then ANDROID_PAY.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
