/*
 * Parcelable dialog state for address entry, holding a code-validation flag and a nullable
 * address.
 */
package com.alleria.account.updateaddress.impl.addressentry

import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType as StateHolder

@Parcelize
internal data class AddressEntryStateHolder(
    val useCodeValidation: Boolean,
    val address: Address?,
) : StateHolder
