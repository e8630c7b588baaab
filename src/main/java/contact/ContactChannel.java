/*
 * Two contact channels, email then SMS, with their entries built once from values().
 */
package contact;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ContactChannel {
    EMAIL,
    SMS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
