/*
 * Parcelable input for the address entry screen. Every address field is optional and defaults to
 * null, so the screen can open empty. A secondary constructor copies an existing Address into
 * these fields.
 */
package com.alleria.account.updateaddress.impl.addressentry

import com.alleria.models.api.profile.Address

import kotlinx.parcelize.Parcelize

import app.dialog.state.ParcelableState

@Parcelize
public data class AddressEntryInput(
    val streetLine: String? = null,
    val secondary: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val isForManualEntry: Boolean = false,
    val useCodeValidation: Boolean = true
) : ParcelableState {
    /**
     * Unlike the primary constructor, this one gives its two flags no defaults, so callers must
     * choose both.
     */
    public constructor(
        address: Address,
        useCodeValidation: Boolean,
        isForManualEntry: Boolean
    ) : this(
        streetLine = address.line1,
        secondary = address.line2,
        city = address.city,
        state = address.state,
        zip = address.zip,
        isForManualEntry = isForManualEntry,
        useCodeValidation = useCodeValidation
    )
}
