package com.alleria.account.updateaddress.impl.addresssearch

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

/** What the secondary-address screen hands back to the update-address coordinator. */
sealed interface SelectSecondaryAddressOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : SelectSecondaryAddressOutput

    @Parcelize
    data object CloseClicked : SelectSecondaryAddressOutput

    /** The user enters the unit by hand, starting from [suggestion]. */
    @Parcelize
    data class NavigateToManualUpdateAddress(val suggestion: AddressSuggestion?) : SelectSecondaryAddressOutput

    /** The user picked the full [address]. */
    @Parcelize
    data class NavigateToUpdateAddress(val address: Address?) : SelectSecondaryAddressOutput
}
