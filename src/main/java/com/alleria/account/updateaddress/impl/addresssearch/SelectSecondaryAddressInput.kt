package com.alleria.account.updateaddress.impl.addresssearch

import app.dialog.state.ParcelableState
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

/** Opens the secondary-address (unit) list of the [selected] address group. */
@Parcelize
data class SelectSecondaryAddressInput(
    val selected: AddressSuggestion?,
    val suggestions: List<AddressSuggestion>,
) : ParcelableState
