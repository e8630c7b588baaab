/*
 * Parcelable input for address search. delayKeyboard is false when callers leave it out.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class AddressSearchInput(val delayKeyboard: Boolean = false) : ParcelableState
