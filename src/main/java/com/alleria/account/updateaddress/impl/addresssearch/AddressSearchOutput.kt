/*
 * Lists the results the address search screen can send to its host. Each is parcelable and is an
 * AddressSearchListener, which matches the listener type the fragment's base class takes.
 */
package com.alleria.account.updateaddress.impl.addresssearch

import addresssearch.AddressSearchListener
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import kotlinx.parcelize.Parcelize

sealed interface AddressSearchOutput : AddressSearchListener {

    @Parcelize
    data object CloseClicked : AddressSearchOutput

    @Parcelize
    data class AddressItemClicked(val address: Address) : AddressSearchOutput

    /**
     * Carries the text typed so far.
     */
    @Parcelize
    data class EnterAddressManuallyClicked(val textInput: String) : AddressSearchOutput

    /**
     * Carries the chosen suggestion together with the whole suggestion list.
     */
    @Parcelize
    data class AddressGroupClicked(
        val selected: AddressSuggestion,
        val suggestions: List<AddressSuggestion>,
    ) : AddressSearchOutput
}
